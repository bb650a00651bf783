/*
 * Fills each grid cell from a cursor row. newView inflates the cell layout and caches its image
 * and text views, plus the image column index, in a ViewHolder tag. bindView loads the row's image
 * file from the table's Images folder on external storage and shows the name from the chosen
 * language column in the chosen typeface. setLanguage changes that column and font for rows bound
 * afterwards.
 */
package com.callaria.alphabetsqlite;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Environment;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class GridAdapter
		extends CursorAdapter {

	String image_path;
	private LayoutInflater inflater;
	/**
	 * Indexed by setLanguage: 0 English, 1 Hindi, 2 Tamil, 3 Telugu.
	 */
	private String[] language = { "englishname",
			"hindiname", "tamilname",
			"teluguname" };

	private String languageCode = "englishname";

	Typeface typeFace;

	Context mContext;
	int size;

	public GridAdapter(Context context, Cursor cursor, int flags, String tableName) {
		super(context, cursor, flags);
		this.mContext = context;
		inflater = LayoutInflater.from(context);
		this.image_path = Environment.getExternalStorageDirectory() + "/.Geniekid"
				+ "/files/" + tableName + "/Images/";
		typeFace = Typeface.createFromAsset(context.getAssets(),
				"fonts/gautami.ttf");
	}
	
	public GridAdapter(Context context, Cursor cursor, boolean autoRequery, String tableName) {
		super(context, cursor, autoRequery);
		this.mContext = context;
		inflater = LayoutInflater.from(context);
		this.image_path = Environment.getExternalStorageDirectory() + "/.Geniekid"
				+ "/files/" + tableName + "/Images/";
		typeFace = Typeface.createFromAsset(context.getAssets(),
				"fonts/gautami.ttf");
	}


	private static class ViewHolder {
		ImageView image;
		TextView list_item;
		/**
		 * Index of the image column, looked up once per view, so every cursor bound to the view
		 * must share the same column layout.
		 */
		int image_index;
	}

	@Override
	public void bindView(View view , Context context, Cursor cursor) {

		ViewHolder holder = (ViewHolder) view.getTag();

		// A missing file yields a null bitmap, which clears the image; the file is decoded again
		// on every bind.
		holder.image.setImageBitmap(getBitmapFromPath(image_path
				+ cursor.getString(holder.image_index)));
		// The column is looked up by name on each bind, so a language change shows on the next
		// bind.
		holder.list_item.setText(cursor.getString(cursor
				.getColumnIndex(languageCode)));

		holder.list_item.setTypeface(typeFace);


	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent ) {
		View v = inflater.inflate(R.layout.new_grid, parent, false);
		

			ViewHolder holder = new ViewHolder();
			holder.image = (ImageView) v.findViewById(R.id.imageView1);
			holder.list_item = (TextView) v.findViewById(R.id.textView1);
			
			holder.image_index = cursor
			.getColumnIndexOrThrow("image");

			v.setTag(holder);

			bindView(v, context, cursor);

		

		
		return v;

	}

	private Bitmap getBitmapFromPath(String path) {
		Bitmap bit = null;
		File imgFile = new File(path);

		if (imgFile.exists()) {

			bit = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

		}

		return bit;
	}

	/**
	 * Selects the language column to display and the typeface to use for it.
	 */
	public void setLanguage(int languageIndex, boolean isNotSanski) {
		// languageIndex must be 0 to 3 or the array access throws. Rows already on screen keep
		// their old text and font until rebound, since nothing here refreshes them.
		languageCode = language[languageIndex];

		if (!isNotSanski) {

			typeFace = Typeface.createFromAsset(mContext.getAssets(),
					"fonts/akshar.ttf");
		} else {
			typeFace = Typeface.createFromAsset(mContext.getAssets(),
					"fonts/gautami.ttf");
		}
	}

}
