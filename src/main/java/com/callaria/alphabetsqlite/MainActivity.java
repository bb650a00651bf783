/*
 * Builds one grid screen from a database table, importing that table's text file first when its
 * stored date is empty, so each import runs once and is tried again after a failure. Without a
 * name extra the screen lists categories, and a tap restarts this activity for that category with
 * the current language. With a name extra it lists that category's set, and it makes the set's
 * table first if it does not exist. Four buttons pick a language index, and the adapter redraws
 * every cell in that language.
 */
package com.callaria.alphabetsqlite;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * The launcher: shows the categories, or, when started with a category's English name, that set.
 * Each screen imports its text file once, the first time its date is still empty.
 */
public class MainActivity extends FragmentActivity {

	static final String EXTRA_NAME = "name";
	static final String EXTRA_LANGUAGE = "language";

	GridAdapter adapter;
	int language;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Today's date in yyyy-MM-dd form is the stamp written on a successful import.
		String today = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString();
		DatabaseHandler db = new DatabaseHandler(this, "");
		String name = getIntent().getStringExtra(EXTRA_NAME);
		String table;
		if (name == null) {
			table = DatabaseHandler.TABLE_CATEGORIES;
			if (TextUtils.isEmpty(db.getUpdatedDate(table)))
				db.insertCategoryValues(table, today);
		} else {
			// A name such as "Wild Animals" becomes the table "Wild_Animals", but the stamp is
			// still read under the name with spaces, since that is where insertValues records it.
			table = name.replace(" ", "_");
			if (TextUtils.isEmpty(db.getUpdatedDate(name))) {
				if (!db.checkTableExisits(table))
					db.createTable(table);
				db.insertValues(table, today);
			}
		}

		adapter = new GridAdapter(this, db.getCursor(table), 0, table);
		GridView grid = (GridView) findViewById(R.id.gridView1);
		grid.setAdapter(adapter);
		if (name == null) {
			grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Cursor row = (Cursor) adapter.getItem(position);
					Intent set = new Intent(MainActivity.this, MainActivity.class);
					set.putExtra(EXTRA_NAME,
							row.getString(row.getColumnIndexOrThrow(DatabaseHandler.KEY_ENGLISHNAME)));
					// Passing the index lets the set open in the language chosen on the category
					// screen.
					set.putExtra(EXTRA_LANGUAGE, language);
					startActivity(set);
				}
			});
		}

		// This must come after the adapter is made, because setLanguage uses it; a screen started
		// without the extra shows index 0.
		setLanguage(getIntent().getIntExtra(EXTRA_LANGUAGE, 0));
		int[] buttons = { R.id.button1, R.id.button2, R.id.button3, R.id.button4 };
		for (int i = 0; i < buttons.length; i++) {
			final int index = i;
			findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setLanguage(index);
				}
			});
		}

		findViewById(R.id.btnRight).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VolumeControl.newInstance(0).show(getSupportFragmentManager(), "volume");
			}
		});
	}

	private void setLanguage(int index) {
		language = index;
		// The flag is false only for index 1.
		adapter.setLanguage(index, index != 1);
		adapter.notifyDataSetChanged();
	}
}
