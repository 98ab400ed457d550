/*
 * TextView that reads a font asset path from the MyTextView styled attributes and, when the path
 * is non-empty, uses that asset as its typeface. Every constructor calls the superclass first and
 * then init, which obtains the attributes, passes them to the overridable initAttributes and
 * recycles them. The four-argument constructor passes defStyleRes only to the superclass; the
 * attribute lookup uses 0 there.
 */
package com.belnevio.iptv.movies;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.belnevio.iptv.R;

@SuppressLint("AppCompatCustomView")
public class FontTextView extends TextView {

    public FontTextView(Context context) {
        super(context);
        init(null, 0);
    }

    public FontTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public FontTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FontTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr);

    }


    private void init(AttributeSet attrs, int defStyleAttr) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MyTextView, defStyleAttr, 0);
        // Applies the font asset path given in the styled attributes.
        initAttributes(a);
        // The TypedArray must not be read after recycle, so initAttributes has to finish before
        // this line.
        a.recycle();


    }

    protected void initAttributes(TypedArray a) {
        // Index 0 is the first attribute of the MyTextView styleable; when the layout leaves it
        // unset the result is null.
        String path = a.getString(0);
        if (path != null && !path.equals(null) && !path.equals("")) {
            // Builds a new Typeface from the asset on every inflation; a path not present in
            // assets makes createFromAsset throw.
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), path));
        }
    }
}
