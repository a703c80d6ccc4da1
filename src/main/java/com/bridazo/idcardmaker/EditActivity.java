package com.bridazo.idcardmaker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * Edit screen. It shows the card background chosen on the home screen on a card frame.
 */
public class EditActivity extends AppCompatActivity {
    FrameLayout outputLayout;
    ImageView imageBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        outputLayout = (FrameLayout) findViewById(R.id.outputLayout);
        imageBackground = (ImageView) findViewById(R.id.image_background);

        // The frame is "width" pixels wide and keeps the background's aspect.
        Bitmap background = getBitmapFromAssets(getIntent().getStringExtra("image"));
        imageBackground.setImageBitmap(background);
        ViewGroup.LayoutParams params = outputLayout.getLayoutParams();
        params.width = getIntent().getIntExtra("width", background.getWidth());
        params.height = params.width * background.getHeight() / background.getWidth();
        outputLayout.setLayoutParams(params);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private Bitmap getBitmapFromAssets(String fileName) {
        try (InputStream istr = getAssets().open(fileName)) {
            return BitmapFactory.decodeStream(istr);
        } catch (IOException e) {
            throw new IllegalArgumentException("No asset " + fileName, e);
        }
    }
}
