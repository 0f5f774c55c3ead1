/*
 * Fills each row of a dealer list from DealersInfo records, showing name, city, state, address,
 * contact with email, and zone. getView inflates the row layout only when no recycled view is
 * offered, keeps its six TextViews in a ViewHolder stored as the view's tag, and then copies the
 * record at the row's position into them. ArrayAdapter is given the same list reference that is
 * kept here, so both read one list and its size sets the row count.
 */
package wheels.neo.com.neowheels.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import wheels.neo.com.neowheels.R;
import wheels.neo.com.neowheels.model.DealersInfo;

public class DealerInfoListAdapter extends ArrayAdapter<DealersInfo> {
    private ArrayList<DealersInfo> arrayList;
    private Context context;
    /**
     * getView sets this to the holder of the row being bound before using it, so a value left from
     * an earlier call is never read there.
     */
    ViewHolder holder = null;

    public DealerInfoListAdapter(Context context, ArrayList<DealersInfo> arrayList) {
        super(context, R.layout.dealers_list_row_layout, arrayList);
        System.out.println("in cons");
        this.arrayList = arrayList;
        this.context = context;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        if (vi == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // The id lookups run once per inflated view; a recycled view brings back its holder
            // through the tag.
            holder = new ViewHolder();
            vi = inflater.inflate(R.layout.dealers_list_row_layout, parent, false);
            holder.dealerName = (TextView) vi.findViewById(R.id.dealerName);
            holder.dealerCity = (TextView) vi.findViewById(R.id.dealerCity);
            holder.dealerState = (TextView) vi.findViewById(R.id.dealerState);
            holder.dealerAddress = (TextView) vi.findViewById(R.id.dealerAddress);
            holder.dealerPhone = (TextView) vi.findViewById(R.id.dealerPhoneEmail);
            holder.dealerZone = (TextView) vi.findViewById(R.id.dealerZone);
            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }
        if (arrayList != null && arrayList.size() > 0) {
            DealersInfo dInfo = arrayList.get(position);
            holder.dealerName.setText(dInfo.getName());
            holder.dealerCity.setText(dInfo.getCity());
            holder.dealerState.setText(dInfo.getState());
            holder.dealerAddress.setText(dInfo.getAddress());
            // Contact and email are joined with no separator, so 12345 and info give 12345info; a
            // null part is shown as the text null.
            holder.dealerPhone.setText(dInfo.getContact() + dInfo.getEmail());
            holder.dealerZone.setText(dInfo.getZone());

        } else {
            notifyDataSetChanged();
        }
        return vi;
    }

    private class ViewHolder {
        TextView dealerName;
        TextView dealerCity;
        TextView dealerState;
        TextView dealerAddress;
        TextView dealerPhone;
        TextView dealerZone;
    }
}
