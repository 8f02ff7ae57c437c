/*
 * Shows a list of GtdFling entries as rows, each inflated from the gtd_fling_item layout with its
 * one text view set to the entry's date string.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import ttl.android.view.ttlTextView;
import ttl.android.winvest.pub.R;

public class GtdFlingAdapter extends ttlBaseFlingAdapter<GtdFling>
{
     public GtdFlingAdapter(Context _context, ArrayList<GtdFling> _objects)
     {
          super(_context, _objects);
     }
     
     @Override
     public View getView(int position, View convertView, ViewGroup parent)
     {               
     	LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // A new row is inflated on every call and convertView is ignored; with a null root the
        // layout's own root layout params are not applied.
        View itemView = inflater.inflate(R.layout.gtd_fling_item, null);
        ttlTextView txtActivate = (ttlTextView) itemView.findViewById(R.id.txt_item);
        txtActivate.setText(this.getItem(position).getDateString());
        
        return itemView;
     }
}
