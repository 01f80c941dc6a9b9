/*
 * Shows the block list through a SimpleCursorAdapter over the cursor from BlockList.getEntries,
 * and swaps in a fresh cursor when BlacklistAdd reports a new entry. The BlockList opened in
 * onCreate lives until onDestroy. There, the adapter's cursor is released before the list itself
 * is closed.
 */
package eldevex.free.numberlocator.AppContent.callblocker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.app.AppCompatActivity;

import eldevex.free.numberlocator.R;

import blocker.BlockList;

/**
 * Lists the blocked numbers with their names. The add button opens BlacklistAdd, and a new entry
 * it reports with RESULT_OK is shown at once.
 */
public class CallBlockerActivity extends AppCompatActivity {

	/**
	 * The request code is matched in onActivityResult; results under any other code are ignored.
	 */
	public static final int REQUEST_ADD = 1;

	public BlockList blockList;
	public SimpleCursorAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_call_blocker);

		blockList = new BlockList(CallBlockerActivity.this);
		// The "number" and "name" columns map onto text1 and text2. Cursor adapters also need an
		// _id column in the cursor. Flag 0 turns off auto-requery, so the list changes only
		// through changeCursor.
		adapter = new SimpleCursorAdapter(CallBlockerActivity.this, android.R.layout.simple_list_item_2,
				blockList.getEntries(), new String[]{"number", "name"},
				new int[]{android.R.id.text1, android.R.id.text2}, 0);
		((ListView) findViewById(R.id.blacklist)).setAdapter(adapter);

		findViewById(R.id.btnBlacklistAdd).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				startActivityForResult(new Intent(CallBlockerActivity.this, BlacklistAdd.class), REQUEST_ADD);
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// BlacklistAdd sets RESULT_OK only when it added a new entry.
		if (requestCode == REQUEST_ADD && resultCode == RESULT_OK) {
			// A new query replaces the shown rows, and changeCursor closes the previous cursor.
			adapter.changeCursor(blockList.getEntries());
		}
	}

	@Override
	public void onDestroy() {
		// changeCursor closes the old cursor.
		adapter.changeCursor(null);
		// The list is closed only after the adapter has released its cursor.
		blockList.close();
		super.onDestroy();
	}
}
