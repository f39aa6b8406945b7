/*
 * Tests the notes screens under Robolectric using only the default Realm, with no backend started.
 * save fills AddNoteActivity from a given intent and validates it from the menu. The tests check
 * that a new note appears in NotesActivity and reopens with its fields, and that saving a note
 * opened by id changes it instead of adding another.
 */
package com.norvevio.industrie.view.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.norvevio.industrie.R;
import com.norvevio.industrie.TestSupport;
import com.norvevio.industrie.base.BaseApplication;
import com.norvevio.industrie.model.Note;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NotesActivityTest {

    /** Types the note into the editor the intent opens and saves it with the menu's validate item. */
    private static void save(Intent editor, String title, String content) {
        AddNoteActivity add = Robolectric.buildActivity(AddNoteActivity.class, editor).setup().get();
        add.titleEdit.setText(title);
        add.contentEdit.setText(content);
        // Validating must close the editor. The assertion fails if the note is not accepted.
        shadowOf(add).clickMenuItem(R.id.validate_note_item);
        assertTrue(add.isFinishing());
    }

    @Test
    public void aNoteWrittenIsListedAndOpensInTheEditor() {
        ActivityController<NotesActivity> controller = Robolectric.buildActivity(NotesActivity.class).setup();
        NotesActivity notes = controller.get();
        // The add item starts the editor, and its intent is passed to save unchanged.
        shadowOf(notes).clickMenuItem(R.id.add_note_item);
        save(shadowOf(notes).getNextStartedActivity(), "Stand B20", "Ask for the CoBot 2 price");
        // Pauses and resumes the list, as coming back from the editor would, before looking for
        // the new row.
        controller.pause().resume();
        TestSupport.waitFor("the note in the list", () -> notes.list.getChildCount() == 1);
        assertTrue(TestSupport.visibleTexts(notes).contains("Stand B20"));

        // Clicking the row starts the editor. Idling lets that start happen before the intent is
        // read.
        notes.list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent editor = shadowOf(notes).getNextStartedActivity();
        AddNoteActivity add = Robolectric.buildActivity(AddNoteActivity.class, editor).setup().get();
        assertEquals("Stand B20", add.titleEdit.getText().toString());
        assertEquals("Ask for the CoBot 2 price", add.contentEdit.getText().toString());
    }

    @Test
    public void savingAnOpenedNoteUpdatesIt() {
        // Stored directly in Realm inside a transaction, then opened by its id through the "id"
        // extra.
        Note stored = new Note("Stand A12", "Laser demo at 11");
        BaseApplication.getDefaultRealm().beginTransaction();
        BaseApplication.getDefaultRealm().copyToRealm(stored);
        BaseApplication.getDefaultRealm().commitTransaction();

        Intent editor = new Intent(RuntimeEnvironment.getApplication(), AddNoteActivity.class).putExtra("id", stored.getId());
        save(editor, "Stand A12", "Laser demo moved to 14");

        List<Note> all = BaseApplication.getDefaultRealm().where(Note.class).findAll();
        // Still exactly one note, holding the new content, so the save overwrote the stored note
        // instead of copying it.
        assertEquals(1, all.size());
        assertEquals("Laser demo moved to 14", all.get(0).getContent());
    }
}
