package com.bridazo.idcardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;

public class EditActivityTest extends AppHost {

    /** Opens the edit screen as a tap on grid cell i does. */
    EditActivity open(int i) {
        return launch(EditActivity.class, tapCell(start(), i));
    }

    @Test
    public void opensTheChosenCardAtItsWidth() {
        EditActivity edit = open(2);
        Bitmap card = ((BitmapDrawable) ((ImageView) edit.findViewById(R.id.image_background)).getDrawable()).getBitmap();
        assertEquals(693, edit.outputLayout.getWidth());
        assertEquals(693 * card.getHeight() / card.getWidth(), edit.outputLayout.getHeight());

        edit.findViewById(R.id.back).performClick();
        assertTrue(edit.isFinishing());
    }
}
