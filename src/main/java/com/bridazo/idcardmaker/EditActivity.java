/*
 * Builds the card editor. onCreate loads the background asset named by the intent's "image" extra,
 * sizes the frame to the "width" extra while keeping the background's aspect, and wires the four
 * buttons. The text and sticker dialogs each create a view, and place() adds it centred in
 * outputLayout with the one shared drag listener. saveCard renders outputLayout, with the
 * background and everything placed on it, into a bitmap and writes it as a PNG in the app's
 * external pictures folder. It then opens a dialog that shows the bitmap and can share the file
 * through a FileProvider URI.
 */
package com.bridazo.idcardmaker;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Edit screen. It shows the card background chosen on the home screen on a card frame, puts text
 * and stickers on it, and saves and shares the card as a PNG.
 */
public class EditActivity extends AppCompatActivity {
    /**
     * Holds the background image as its first child and every placed view after it; its size is
     * set once in onCreate, and saveCard renders exactly this view.
     */
    FrameLayout outputLayout;
    ImageView imageBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        outputLayout = findViewById(R.id.outputLayout);
        imageBackground = findViewById(R.id.image_background);

        // The frame is "width" pixels wide and keeps the background's aspect.
        Bitmap background = getBitmapFromAssets(getIntent().getStringExtra("image"));
        imageBackground.setImageBitmap(background);
        ViewGroup.LayoutParams params = outputLayout.getLayoutParams();
        // Without a "width" extra, the frame keeps the background's own pixel width.
        params.width = getIntent().getIntExtra("width", background.getWidth());
        // Integer math that multiplies before dividing, e.g. width 693 and a 1000x630 background
        // give 693*630/1000 = 436590/1000 = 436, with the fraction dropped.
        params.height = params.width * background.getHeight() / background.getWidth();
        outputLayout.setLayoutParams(params);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.addText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditTextDialog();
            }
        });

        findViewById(R.id.stickers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStickersDialog();
            }
        });

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCard();
            }
        });
    }

    /**
     * Creates a title-less dialog with the given layout and shows it at once; callers then look up
     * its views and set their listeners on the returned dialog.
     */
    private Dialog openDialog(int layout) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }

    /**
     * Used by the cancel buttons: it only closes the given dialog and adds nothing to the card.
     */
    private View.OnClickListener dismissing(final Dialog dialog) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
    }

    /**
     * Asks for a line of text and, on save, puts it on the card as a new TextView; each save adds
     * one more view.
     */
    private void showEditTextDialog() {
        final Dialog dialog = openDialog(R.layout.dialog_edit_text);
        final EditText editText = dialog.findViewById(R.id.editText);
        dialog.findViewById(R.id.saveEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString();
                // Blank or whitespace-only input keeps the dialog open and shows an error, so no
                // empty view is ever placed; text that passes is used untrimmed.
                if (text.trim().isEmpty()) {
                    Toasty.error(EditActivity.this, "Type some text first", Toast.LENGTH_SHORT).show();
                    return;
                }
                TextView textView = new TextView(EditActivity.this);
                textView.setText(text);
                // The value is in scaled pixels, the unit setTextSize(float) uses.
                textView.setTextSize(24);
                textView.setTextColor(getResources().getColor(R.color.colorText));
                place(textView);
                // The dialog is dismissed only after a successful place; cancel closes it without
                // adding anything.
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.cancelEdit).setOnClickListener(dismissing(dialog));
    }

    /**
     * Offers four stickers, each as a pair of asset paths: the small one is drawn in the grid cell
     * and the normal one goes on the card.
     */
    private void showStickersDialog() {
        final Dialog dialog = openDialog(R.layout.dialog_stickers);
        final List<StickerItem> stickers = new ArrayList<>();
        // For i = 2 this gives stickers/small/sticker_2.png and stickers/normal/sticker_2.png; an
        // index with no asset makes getBitmapFromAssets throw when that cell is drawn or tapped.
        for (int i = 1; i <= 4; i++) {
            stickers.add(new StickerItem("stickers/small/sticker_" + i + ".png", "stickers/normal/sticker_" + i + ".png"));
        }
        GridView stickersGridView = dialog.findViewById(R.id.stickersGridView);
        stickersGridView.setAdapter(new ArrayAdapter<StickerItem>(this, R.layout.item_sticker, stickers) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled cell when the grid passes one; the cast needs item_sticker's
                // root to be an ImageView.
                ImageView cell = (ImageView) (convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.item_sticker, parent, false));
                // The small asset is decoded again on every getView call; nothing is cached.
                cell.setImageBitmap(getBitmapFromAssets(getItem(position).smallPath));
                return cell;
            }
        });
        stickersGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageView sticker = new ImageView(EditActivity.this);
                // position indexes the same list the adapter shows, so the tapped cell's
                // normal-size image is the one placed.
                sticker.setImageBitmap(getBitmapFromAssets(stickers.get(position).normalPath));
                place(sticker);
                dialog.dismiss();
            }
        });
    }

    /**
     * Puts text or a sticker in the middle of the card, from where it can be dragged.
     */
    private void place(View item) {
        // All placed views share dragListener; its offsets are reset on each ACTION_DOWN, so it
        // serves one drag at a time.
        item.setOnTouchListener(dragListener);
        // Gravity.CENTER only sets the starting spot; later drags move the view with setX/setY,
        // which change its translation and leave these layout params as they are.
        outputLayout.addView(item, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * On ACTION_DOWN it stores the offset between the view's position and the finger's screen
     * position, and on each ACTION_MOVE it puts the view at finger plus offset. E.g. a view at
     * x=100 touched at raw x=10 gives dX=90, and moving to raw x=60 sets x=150.
     */
    private final View.OnTouchListener dragListener = new View.OnTouchListener() {
        float dX, dY;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                dX = view.getX() - event.getRawX();
                dY = view.getY() - event.getRawY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                view.setX(event.getRawX() + dX);
                view.setY(event.getRawY() + dY);
            }
            // Returning true consumes ACTION_DOWN, without which the view would not receive the
            // ACTION_MOVE events that follow.
            return true;
        }
    };

    /**
     * Draws the card frame with what is on it into a PNG in the app's pictures folder and shows it.
     */
    private void saveCard() {
        // Uses the frame's laid-out size, which matches the params from onCreate once layout has
        // run; a zero width or height would make createBitmap throw.
        Bitmap card = Bitmap.createBitmap(outputLayout.getWidth(), outputLayout.getHeight(), Bitmap.Config.ARGB_8888);
        // Paints the background and all children, at their dragged positions, into the bitmap.
        outputLayout.draw(new Canvas(card));
        // The name joins the "file" extra (default 0) and the current time in milliseconds, e.g.
        // card_2_ followed by the millis for grid cell 2, so repeated saves of one card do not
        // overwrite each other.
        final File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "card_" + getIntent().getIntExtra("file", 0) + "_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            card.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toasty.error(this, "The card could not be saved", Toast.LENGTH_SHORT).show();
            // Returning here means the share dialog never opens for a card that was not written.
            return;
        }

        // The dialog shows the bitmap held in memory, not the file read back from disk.
        final Dialog dialog = openDialog(R.layout.dialog_save);
        ((ImageView) dialog.findViewById(R.id.image_save)).setImageBitmap(card);
        dialog.findViewById(R.id.shareGeneral).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(EditActivity.this, getPackageName() + ".fileprovider", file));
                // getUriForFile throws unless a provider with this authority covers the pictures
                // folder; the read grant lets the chosen app open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Share Via"));
            }
        });
        dialog.findViewById(R.id.cancelSave).setOnClickListener(dismissing(dialog));
    }

    /**
     * A missing asset becomes an IllegalArgumentException that names the file; an asset that opens
     * but cannot be decoded gives null from decodeStream.
     */
    private Bitmap getBitmapFromAssets(String fileName) {
        try (InputStream istr = getAssets().open(fileName)) {
            return BitmapFactory.decodeStream(istr);
        } catch (IOException e) {
            throw new IllegalArgumentException("No asset " + fileName, e);
        }
    }
}
