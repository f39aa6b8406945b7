/*
 * Lets the user write a note with a title and a body and saves it to the app's default Realm,
 * either as a new record or over an existing one. When the starting intent carries an integer "id"
 * extra, onCreate keeps it, onPostCreate fills both fields from the stored note with that id, and
 * the validate menu item writes the note back under that id. The save runs in one Realm
 * transaction and closes the screen once it commits.
 */
package com.norvevio.industrie.view.notes;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvevio.industrie.R;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.base.BaseToolbarActivity;
import com.norvevio.industrie.model.Note;

import io.realm.Realm;

public class AddNoteActivity extends BaseToolbarActivity {

    @BindView(R.id.add_note_content_edit)
    EditText contentEdit;

    @BindView(R.id.add_note_title_edit)
    EditText titleEdit;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    /**
     * Id of the note being edited; -1 means a new note, and every check below uses id > -1 to tell
     * editing from creating.
     */
    private int id = -1;

    @Override
    public int getViewResource() {
        return R.layout.activity_add_note;
    }

    @Override
    protected Toolbar getToolbarView() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.add_note_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId() == R.id.validate_note_item) {
            progressBar.setVisibility(View.VISIBLE);
            // insert item in DB
            String content = contentEdit.getText().toString();
            String title = titleEdit.getText().toString();

            // Any exception in the save is only printed, and finish() is skipped, so the screen
            // stays open with the typed text.
            try {
                Realm r = BaseApplication.getDefaultRealm();
                r.beginTransaction();
                Note n = new Note(title, content);
                // Only when editing is the id copied onto the new Note, so copyToRealmOrUpdate can
                // match it to the stored record instead of inserting another one.
                if(id > -1) n.setId(id);
                r.copyToRealmOrUpdate(n);
                r.commitTransaction();
                progressBar.setVisibility(View.GONE);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        // Every item, the validate one included, is also passed to the base class, whose return
        // value becomes the result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbar().setTitle(R.string.addnote);
        getToolbar().setTitleTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        // The bound fields stay null until this call, so the progress bar can only be hidden after
        // it.
        ButterKnife.bind(this);
        progressBar.setVisibility(View.GONE);

        // The -1 default equals the new-note value, so an "id" extra that is not an int still
        // leaves the screen creating a note.
        if(getIntent().hasExtra("id")) {
            this.id = getIntent().getIntExtra("id", -1);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has read the id, so the stored title and content fill the fields
        // only when editing.
        if(id > -1) {
            Note n = BaseApplication.getDefaultRealm().where(Note.class).equalTo("id", id).findFirst();

            contentEdit.setText(n.getContent());
            titleEdit.setText(n.getTitle());
        }
    }
}
