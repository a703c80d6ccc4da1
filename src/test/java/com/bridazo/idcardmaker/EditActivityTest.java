/*
 * Drives EditActivity as a user would. Each test opens the card for a home grid cell through the
 * real intent, then clicks the screen's buttons and the dialogs they open, found with
 * ShadowDialog.getLatestDialog. Native graphics mode gives decoded assets and drawn canvases real
 * pixels, so sizes and colours of the background, the stickers and the saved PNG can be compared.
 */
package com.bridazo.idcardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest extends AppHost {

    /** Opens the edit screen as a tap on grid cell i does. */
    EditActivity open(int i) {
        // The intent comes from a real grid tap, so its extras are exactly what MainActivity
        // sends.
        return launch(EditActivity.class, tapCell(start(), i));
    }

    /** Opens the text dialog, types text and saves it. */
    static Dialog typeText(EditActivity edit, String text) {
        edit.findViewById(R.id.addText).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(text);
        dialog.findViewById(R.id.saveEdit).performClick();
        return dialog;
    }

    @Test
    public void opensTheChosenCardAtItsWidth() {
        // Cell 2 asks for width 693, and the height must follow the same integer formula as
        // onCreate.
        EditActivity edit = open(2);
        Bitmap card = bitmapOf(edit.findViewById(R.id.image_background));
        assertEquals(693, edit.outputLayout.getWidth());
        assertEquals(693 * card.getHeight() / card.getWidth(), edit.outputLayout.getHeight());

        edit.findViewById(R.id.back).performClick();
        assertTrue(edit.isFinishing());
    }

    @Test
    public void textIsPutOnTheCardAndCanBeDragged() {
        EditActivity edit = open(0);
        // Whitespace only: the dialog stays open, a toast appears, and the frame keeps only its
        // background child.
        Dialog dialog = typeText(edit, "  ");
        assertTrue(dialog.isShowing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(1, edit.outputLayout.getChildCount());

        dialog.findViewById(R.id.cancelEdit).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, edit.outputLayout.getChildCount());

        // The saved text becomes child 1, after the background.
        dialog = typeText(edit, "Jane Doe");
        assertFalse(dialog.isShowing());
        TextView text = (TextView) edit.outputLayout.getChildAt(1);
        assertEquals("Jane Doe", text.getText().toString());

        // Lets layout run, so getX and getY give the centred position before the drag.
        idle(100);
        float x = text.getX();
        float y = text.getY();
        // Raw coordinates go from (10,10) to (60,40), so the drag listener must shift the view by
        // (50,30).
        text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 60, 40, 0));
        assertEquals(x + 50, text.getX(), 0.01);
        assertEquals(y + 30, text.getY(), 0.01);
    }

    @Test
    public void aTappedStickerIsPutOnTheCard() {
        EditActivity edit = open(0);
        edit.findViewById(R.id.stickers).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.stickersGridView);
        // Cell 1 shows the small asset, 64 pixels wide, while the sticker placed on the card is
        // the 160-pixel normal one.
        assertEquals(64, bitmapOf(grid.getAdapter().getView(1, null, grid)).getWidth());

        // Position 1 reaches the dialog's item listener, which places the sticker and dismisses.
        grid.performItemClick(null, 1, 1);
        assertFalse(dialog.isShowing());
        assertEquals(160, bitmapOf(edit.outputLayout.getChildAt(1)).getWidth());
    }

    @Test
    public void saveWritesTheCardWithItsStickerAndShareSendsIt() throws Exception {
        EditActivity edit = open(0);
        edit.findViewById(R.id.stickers).performClick();
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.stickersGridView)).performItemClick(null, 0, 0);
        idle(100);
        // Reference colours: the background's corner pixel and the sticker's pixel at (80,80),
        // which is checked below against the card's centre, where Gravity.CENTER put the sticker.
        int background = bitmapOf(edit.findViewById(R.id.image_background)).getPixel(0, 0);
        int sticker = bitmapOf(edit.outputLayout.getChildAt(1)).getPixel(80, 80);

        edit.findViewById(R.id.save).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Bitmap shown = bitmapOf(dialog.findViewById(R.id.image_save));
        // "Pictures" is the value of DIRECTORY_PICTURES, so this is the folder saveCard writes to;
        // a single file proves one save.
        File[] saved = edit.getExternalFilesDir("Pictures").listFiles();
        assertEquals(1, saved.length);
        Bitmap card;
        try (FileInputStream in = new FileInputStream(saved[0])) {
            card = BitmapFactory.decodeStream(in);
        }
        // The file must have the frame's exact size and show both the background and the centred
        // sticker.
        assertEquals(edit.outputLayout.getWidth(), card.getWidth());
        assertEquals(edit.outputLayout.getHeight(), card.getHeight());
        assertEquals(background, card.getPixel(2, 2));
        assertEquals(sticker, card.getPixel(card.getWidth() / 2, card.getHeight() / 2));
        // The dialog shows the same image that was written.
        assertEquals(card.getPixel(2, 2), shown.getPixel(2, 2));

        dialog.findViewById(R.id.shareGeneral).performClick();
        // The started activity is the chooser, and the send intent travels inside its
        // EXTRA_INTENT.
        Intent send = shadowOf(edit).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // FileProvider paths end with the file name, which ties the shared URI to the saved file.
        assertEquals("com.bridazo.idcardmaker.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(saved[0].getName()));
    }
}
