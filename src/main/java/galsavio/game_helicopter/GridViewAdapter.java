/*
 * Feeds a grid of titled icons. Each position shows the title and the icon resource at the same
 * index of two parallel lists, inflating list_layout views and reusing recycled ones through a
 * ViewHolder kept in the view's tag.
 */
package galsavio.game_helicopter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Custom base Adapter for your grid item.
 */
public class GridViewAdapter extends BaseAdapter
{
    private ArrayList listTitle;
    /**
     * Holds Integer drawable resource ids and needs at least as many entries as listTitle, since
     * getCount uses only the title list.
     */
    private ArrayList listIcon;
    private Activity activity;

    public GridViewAdapter(Activity activity, ArrayList listTitle, ArrayList listIcon)
    {
        this.listTitle = listTitle;
        this.listIcon    = listIcon;
        this.activity   = activity;
    }

    public int getCount()
    {
        return listTitle.size();
    }

    public String getItem(int index)
    {
        return (String) listTitle.get(index);
    }

    public long getItemId(int index)
    {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0L;
    }

    public View getView(int index, View view, ViewGroup viewgroup)
    {
        LayoutInflater inflator = activity.getLayoutInflater();
        ViewHolder holder;
        // The view lookups and the white text color happen only when a view is first inflated;
        // recycled views get the holder back from their tag.
        if (view == null) 
        {
            holder = new ViewHolder();
            view = inflator.inflate(R.layout.list_layout, null);
            holder.txtViewTitle = (TextView)view.findViewById(R.id.title);
            holder.imgViewIcon  = (ImageView)view.findViewById(R.id.image);
            holder.txtViewTitle.setTextColor(Color.WHITE);
            view.setTag(holder);
        }
        else
        {
        	holder = (ViewHolder)view.getTag();
        }
        holder.txtViewTitle.setText( (CharSequence) listTitle.get(index));
        holder.imgViewIcon.setImageResource((Integer) listIcon.get(index));
        return view;
    }

    public static class ViewHolder
    {
        public TextView txtViewTitle;
        public ImageView imgViewIcon;
    }
}
