/*
 * Lets the user switch channel languages on or off and saves those choices. onCreate loads the
 * language list from MatrixDb and hands that same list object to ItemsListAdapter. The ListView
 * item click and each row's own click both flip an entry's visible flag in place and redraw. The
 * lookup button then writes every entry back through insertChannelLanguages, clears
 * SettingsFragment.isSettingsListActivityShowing and finishes. Nothing is written to storage until
 * that button is pressed.
 */
package com.belnevio.iptv.activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.belnevio.iptv.R;
import com.belnevio.iptv.api.response.channels.TvLanguage;
import com.belnevio.iptv.fragments.SettingsFragment;
import com.belnevio.iptv.storage.MatrixDb;

import java.util.List;

public class SettingsListActivity extends Activity {
    ListView listView;
    Button btnLookup;
    ItemsListAdapter myItemsListAdapter;
    /**
     * The adapter holds this exact list, not a copy, so a toggle made through either click path
     * changes the objects the save loop later reads.
     */
    List<TvLanguage> items; //Data source for the listView

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_list);
        listView = (ListView) findViewById(R.id.listview);
        btnLookup = (Button) findViewById(R.id.lookup);
        //Set our custom adapter as the ListView's adapter.
        items = MatrixDb.getInstance().getSettingsChannelLanguages();
        myItemsListAdapter = new ItemsListAdapter(this, items);
        listView.setAdapter(myItemsListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(SettingsListActivity.this, " SWA ", Toast.LENGTH_SHORT).show();
                // Flips the stored flag rather than reading the switch, so the row's switch only
                // follows the data after notifyDataSetChanged rebinds it.
                boolean newValue =  !items.get(position).isVisible();
                items.get(position).setVisible(newValue);
                myItemsListAdapter.notifyDataSetChanged();
            }
        });

        //Saves the language visibility of every item and closes the screen
        btnLookup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String toast = "Check items:\n";
                // Every entry is written, changed or not; with an empty list nothing is written,
                // but the flag is still cleared and the screen still closes.
                for (int i = 0; i < items.size(); i++) {
                    toast += i + "\n";
                    System.out.println(" IIIIIII  " + i );
                    MatrixDb.getInstance().insertChannelLanguages(items.get(i).getLanguage(), items.get(i).isVisible(),
                            items.get(i).getLanguage_icon(), false, items.get(i).getLanguage_id());
                }
                // Cleared before finish so SettingsFragment sees the screen as closed once this
                // click handler returns.
                SettingsFragment.isSettingsListActivityShowing = false;
                SettingsListActivity.this.finish();
            }
        });
    }


    public class ItemsListAdapter extends BaseAdapter {

        private Context context;
        private List<TvLanguage> list;
        ViewHolder viewHolder;

        ItemsListAdapter(Context context, List<TvLanguage> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position is the id, which holds only while the list keeps its order; nothing
            // here reorders it.
            return position;
        }

        public boolean isChecked(int position) {
            return list.get(position).isVisible();
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // A null convertView means there is no recycled row, so one is inflated and its child
            // views are looked up once and kept in a ViewHolder on the tag; a recycled row reuses
            // that holder.
            if (convertView == null) {

                convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.item_settings_list, null);
                holder = new ViewHolder();

                // retrieve row views
                holder.checkBox = (Switch) convertView.findViewById(R.id.rowCheckBox);
                holder.icon = (ImageView) convertView.findViewById(R.id.rowImageView);
                holder.text = (TextView) convertView.findViewById(R.id.rowTextView);
                holder.linearRoot = (LinearLayout) convertView.findViewById(R.id.linearRoot);
                convertView.setTag(holder);

            } else {
                // view already defined, retrieve view holder
                holder = (ViewHolder) convertView.getTag();
            }
            Glide.with(SettingsListActivity.this).load(list.get(position).getLanguage_icon()).into(holder.icon);
            holder.checkBox.setChecked(list.get(position).isVisible());
            String language = list.get(position).getLanguage();
            holder.text.setText(language);
            // Rows are recycled, so each bind replaces the click listener with one that captures
            // this position; keeping an old listener would toggle whichever entry the row showed
            // before.
            holder.checkBox.setTag(position);
            holder.linearRoot.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Toast.makeText(ItemsListAdapter.this.context, "THIS is TEST ", Toast.LENGTH_SHORT).show();
                    boolean newValue = !list.get(position).isVisible();
                    list.get(position).setVisible(newValue);
                    notifyDataSetChanged();
                }
            });

            // Sets the same value as the earlier setChecked call, since isChecked reads the same
            // visible flag.
            holder.checkBox.setChecked(isChecked(position));
            return convertView;
        }
    }


    /**
     * Static, so it holds no reference to the activity and only caches one row's child views.
     */
    static class ViewHolder {
        Switch checkBox;
        ImageView icon;
        TextView text;
        LinearLayout linearRoot;
    }

    /**
     * Holds a drawable, a label and a checked flag; with no setter, isChecked always returns the
     * value given to the constructor.
     */
    public class Item {

        Drawable ItemDrawable;
        String ItemString;
        boolean checked;


        Item(Drawable drawable, String text, boolean checked) {
            ItemDrawable = drawable;
            ItemString = text;
            this.checked = checked;
        }

        public boolean isChecked() {
            return checked;
        }
    }
}
