/*
 * Shows every stored note as a list of titles read from the default Realm, and opens
 * AddNoteActivity either blank from the menu or with a tapped note's id for editing. onPostCreate
 * loads the notes, builds the adapter over the shared noteList and attaches it; onResume reloads
 * that same list and notifies the adapter, so notes saved in AddNoteActivity appear on return. The
 * adapter keeps a reference to noteList, which is why refilling the list in place is enough to
 * update it.
 */
package com.norvevio.industrie.view.notes;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.base.BaseToolbarActivity;
import com.norvevio.industrie.model.Note;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class NotesActivity extends BaseToolbarActivity {

    @Override
    public int getViewResource() {
        return R.layout.activity_notes;
    }

    @Override
    protected Toolbar getToolbarView() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @BindView(R.id.notes_list)
    RecyclerView list;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.notes_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId() == R.id.add_note_item) {
            // Starts the editor without an "id" extra, so it opens in create mode.
            startActivity(AddNoteActivity.class);
        }

        return super.onOptionsItemSelected(item);
    }

    private NotesRecyclerAdapter notesRecyclerAdapter;
    /**
     * Shared with the adapter by reference; it is only cleared and refilled, never replaced, so
     * the adapter always sees the current notes.
     */
    ArrayList<Note> noteList = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        Realm r = BaseApplication.getDefaultRealm();
        RealmResults<Note> notes = r.where(Note.class).findAll();
        // Clearing first keeps each reload from appending a second copy of every note; with 3
        // notes stored, the list holds 3 after any number of resumes.
        noteList.clear();
        // copyFromRealm gives unmanaged copies, so the list holds plain objects that do not change
        // until the next reload.
        noteList.addAll(r.copyFromRealm(notes));
        // The adapter exists here because Android calls onPostCreate, which builds it, before the
        // first onResume.
        notesRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbar().setTitle(R.string.notes);
        getToolbar().setTitleTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        ButterKnife.bind(this);
        // Only the layout manager is set now; the adapter is attached in onPostCreate once the
        // notes are loaded.
        list.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Realm r = BaseApplication.getDefaultRealm();
        RealmResults<Note> notes = r.where(Note.class).findAll();
        noteList.clear();
        noteList.addAll(r.copyFromRealm(notes));
        notesRecyclerAdapter = new NotesRecyclerAdapter(noteList);
        list.setAdapter(notesRecyclerAdapter);
    }

    /**
     * A non-static inner class, so the row click listener can call the enclosing activity's
     * startActivity.
     */
    class NotesRecyclerAdapter extends RecyclerView.Adapter<NotesRecyclerAdapter.ViewHolder> {

        private ArrayList<Note> notesList;

        public NotesRecyclerAdapter(ArrayList<Note> notes) {
            this.notesList = notes;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notes_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.bind(notesList.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the RecyclerView shows no rows.
            return notesList != null ? notesList.size() : 0;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.note_item_title)
            TextView noteTitle;

            @BindView(R.id.note_item_next)
            ImageView next;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bind(Note n) {
                noteTitle.setText(n.getTitle());
                // Click to edit
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(itemView.getContext(), AddNoteActivity.class);
                        // The note's id switches AddNoteActivity into edit mode for this note.
                        i.putExtra("id", n.getId());
                        startActivity(i);
                    }
                });
            }
        }
    }
}
