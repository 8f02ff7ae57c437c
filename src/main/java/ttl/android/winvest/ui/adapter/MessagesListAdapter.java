/*
 * Backs a pull-to-refresh list of promotional messages whose read and removed flags are kept in a
 * local database keyed by message ID and the logged-in client ID. addEMessages rebuilds the
 * in-memory list from a server response, writing each message back to the database with its stored
 * flags and dropping those marked removed. getView builds each row, re-reads the read flag to pick
 * the opened or unopened icon, records the row position on the item and tags every child view with
 * that item. onClick uses the tag either to mark a message removed and take it out of the list, or
 * to mark it read and open it. The animated-row callbacks shrink and restore row text through the
 * shared textSize field.
 */
package ttl.android.winvest.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import ttl.android.view.ttlButton;
import ttl.android.view.ttlImageView;
import ttl.android.view.ttlLinearLayout;
import ttl.android.view.ttlTextView;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.WinvestLoginManager;
import ttl.android.winvest.custom_control.AnimListItemLayout;
import ttl.android.winvest.custom_control.MessageAnimItemLayout;
import ttl.android.winvest.model.ui.admin.LoginInfoResp;
import ttl.android.winvest.model.ui.message.PromoMessagesLoopResp;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adm.MessagesActivity;
import ttl.android.winvest.ui.common.db.DatabaseImpl;
import ttl.android.winvest.ui.common.db.MessageEntry;

public class MessagesListAdapter extends BaseAdapter
        implements android.view.View.OnClickListener, IAnimListItemAdapter {
    /**
     * Holds only messages whose stored remove flag is not "Y"; indexes in this list are what
     * getView records on each item and what the delete click removes by.
     */
    private List<MessageListItem> items = new ArrayList<MessageListItem>();
    private PullToRefreshListView parentListView;
    private AnimListItemLayout currentAnimItem;
    /**
     * Pixel text size of the most recently bound message row, captured in getView and used to put
     * rows back to their normal size.
     */
    private float textSize;
    private Context context;
    private DatabaseImpl database;
    /**
     * Stays empty when no login account is available, so database rows are then keyed by message
     * ID with an empty account.
     */
    private String clientId = "";

    /**
     * Passing false blocks ordinary row taps only until the next click is handled.
     */
    @Override
    public void setOnClickItemEnable(boolean isOnClickItem) {
        this.onClickEnabled = isOnClickItem;
    }

    private boolean onClickEnabled = true;

    /**
     * The client ID is read once here and used for every database query and write this adapter
     * makes.
     */
    public MessagesListAdapter(final Context ctx) {
        this.context = ctx;
        database = new DatabaseImpl(context);
        LoginInfoResp account = WinvestLoginManager.getInstance().getLoginAccountDetail();
        clientId = account != null ? account.getClientId() : "";
    }

    public void setParentListView(PullToRefreshListView listView) {
        this.parentListView = listView;
    }

    public void addEMessages(List<PromoMessagesLoopResp> item) {
        // The list is replaced, not appended to; a null argument leaves it empty.
        items.clear();
        if (null != item) {
            for (final PromoMessagesLoopResp bean : item) {
                MessageListItem chatLogsItem = new MessageListItem();
                chatLogsItem.setSubject(bean.getSubject());
                chatLogsItem.setContents(bean.getBody());
                chatLogsItem.setURL(bean.getUrl());
                chatLogsItem.setMessageID(bean.getMessageID());
                // A message with no earlier record for this account starts as unread and not
                // removed ("N").
                MessageEntry messageEntry = database.queryMessage(chatLogsItem.getMessageID(), clientId);
                String isRead = (null == messageEntry) ? "N" : messageEntry.getIsRead();

                // Store the message record, keeping any existing read/removed state
                String isRemove = (null == messageEntry) ? "N" : messageEntry.getIsRemove();
                messageEntry = new MessageEntry();
                messageEntry.setMessageID(chatLogsItem.getMessageID());
                messageEntry.setAccNo(clientId);
                messageEntry.setIsRead(isRead);
                messageEntry.setIsRemove(isRemove);
                database.addMessage(messageEntry);
                // Removed messages stay recorded in the database but are not shown, so a refresh
                // does not bring back a message the user deleted.
                if (!isRemove.equalsIgnoreCase("Y")) {
                    this.items.add(chatLogsItem);
                }
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MessageListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) LayoutInflater.from(this.context);
        // A new row is inflated on every call instead of reusing convertView, so theme resources
        // and listeners are applied to a fresh view each time.
        convertView = inflater.inflate(R.layout.message_item, null);
        final MessageAnimItemLayout parentLayout = convertView.findViewById(R.id.message_LinearLayout);
        parentLayout.setAnimListItemAdapter(this);
        final ttlTextView messageDate = (ttlTextView) convertView
                .findViewById(R.id.label_message_date);

        final ttlTextView messageContents = (ttlTextView) convertView
                .findViewById(R.id.label_message_contents);
        final ttlImageView messageImg = (ttlImageView) convertView.findViewById(R.id.message_img);
        final ttlButton fagDel = (ttlButton) convertView.findViewById(R.id.btnFDel);
        fagDel.changeLanguage();
        final ttlImageView messageMore = (ttlImageView) convertView.findViewById(R.id.message_more);

        messageContents.setTextColorRscID("sys_value_text_font_color");
        final ttlLinearLayout messContents = convertView.findViewById(R.id.message_LinearLayout);
        messContents.setBackgroundRscID("e_message_blue");
        {
            ttlImageView img_more = (ttlImageView) convertView.findViewById(R.id.message_more);
            img_more.setBackgroundRscID("button_allow_drawable_selector");
            ttlButton btnFDel = (ttlButton) convertView.findViewById(R.id.btnFDel);
            btnFDel.setBackgroundRscID("market_info_favorite_delete_drawable_selectorr");
        }
        messContents.onThemeChanged();
        // The read flag is fetched from the database on every bind, so a message marked read in
        // onClick shows the opened icon once notifyDataSetChanged redraws the row.
        MessageListItem item = getItem(position);
        if (null != item) {
            // The position stored here is the index onClick later removes from items when this
            // row's delete button is tapped.
            item.setListPosition(position);
            MessageEntry messageEntry = database.queryMessage(item.getMessageID(), clientId);
            boolean isRead =
                    (null == messageEntry) ? false : "Y".equalsIgnoreCase(messageEntry.getIsRead());
            messageImg.setBackgroundRscID(isRead ? "e_message_open" : "e_message_unopen");
            messageImg.onThemeChanged();
            item.setIsRead(isRead);
            messageContents.setText(item.getSubject());
        }
        // Every tappable child carries the same item tag and this adapter as listener, so onClick
        // can recover the message whichever view was tapped.
        convertView.setTag(item);
        parentLayout.setTag(item);

        messageDate.setTag(item);
        messageContents.setTag(item);
        messageImg.setTag(item);
        messageMore.setTag(item);
        fagDel.setTag(item);


        convertView.setOnClickListener(this);
        parentLayout.setOnClickListener(this);
        messageDate.setOnClickListener(this);
        messageContents.setOnClickListener(this);
        messageImg.setOnClickListener(this);
        messageMore.setOnClickListener(this);
        fagDel.setOnClickListener(this);
        // If this row's layout is the one marked as the current animated item, its text is put
        // back to the normal size and the marker is cleared.
        if (parentLayout.equals(this.currentAnimItem)) {
            changeAnimItemTextStyle(AnimListItemLayout.CHANGETEXTSIZE_BIG, parentLayout);
            setCurrentAnimItem(null);
        }
        // Captured after binding so changeAnimItemTextStyle has a normal size to restore to.
        textSize = messageContents.getTextSize();
        return convertView;
    }

    @Override
    public void onClick(final View v) {
        // The delete button has its own branch, which runs whatever onClickEnabled holds.
        if (R.id.btnFDel == v.getId()) {
            MessageListItem tempMessageInfo = (MessageListItem) v.getTag();
            if (tempMessageInfo != null) {
                v.setVisibility(View.GONE);
                currentAnimItem.setBtFlag(true);
                MessageEntry messageEntry =
                        database.queryMessage(tempMessageInfo.getMessageID(), clientId);
                // The entry is flagged removed rather than deleted, so addEMessages keeps hiding
                // it on later refreshes.
                messageEntry.setIsRemove("Y");
                database.updateMessage(messageEntry);
                // When the deleted item is the last one, the current animated item is cleared
                // first; with three items, deleting the one at position 2 clears it.
                if (tempMessageInfo.getListPosition() == (getCount() - 1)) {
                    setCurrentAnimItem(null);
                }
                // Removal is by the position recorded in getView, not by object identity.
                items.remove(tempMessageInfo.getListPosition());
                notifyDataSetChanged();
                // When the context is a MessagesActivity, it is told how many messages remain.
                if (this.context instanceof MessagesActivity) {
                    int count = (null == items) ? 0 : items.size();
                    ((MessagesActivity) this.context).notifyFavoriteCountChange(count);
                }
            }
            // After a delete tap, every visible row's delete button is hidden, not only the tapped
            // one.
            if (null != parentListView) {
                View child;
                for (int i = 0; i < parentListView.getChildCount(); i++) {
                    child = parentListView.getChildAt(i);

                    ttlButton fagDel = (ttlButton) child.findViewById(R.id.btnFDel);
                    if (null != fagDel) {
                        fagDel.setVisibility(View.GONE);
                    }
                }
            }
        } else if (onClickEnabled) {
            // An ordinary tap writes the entry as read and not removed, redraws the list so the
            // icon changes, then launches the screen identified by "100010" with the item as its
            // argument.
            final MessageListItem item = (MessageListItem) v.getTag();
            if (null != item) {
                MessageEntry messageEntry = new MessageEntry();
                messageEntry.setMessageID(item.getMessageID());
                messageEntry.setAccNo(clientId);
                messageEntry.setIsRead("Y");
                messageEntry.setIsRemove("N");
                database.addMessage(messageEntry);
                notifyDataSetChanged();
                Winvest.getInstance().launchActivity(this.context, "100010",
                        new ActivityLaunchArgument(item));
            }
        }
        // Reset after every click, so one setOnClickItemEnable(false) call blocks just one
        // ordinary tap.
        onClickEnabled = true;
    }

    /**
     * Both sizes are set in pixels because getDimensionPixelSize and getTextSize return pixels;
     * SMALL applies the small font dimension, BIG restores the size saved in getView, and any
     * other flag changes nothing. Lookup or cast failures are caught and printed instead of
     * crashing the list.
     */
    @Override
    public void changeAnimItemTextStyle(final int changeFlag, final View parent) {
        try {
            TextView messageContents = (ttlTextView) parent.findViewById(R.id.label_message_contents);
            TextView messageDate = (ttlTextView) parent.findViewById(R.id.label_message_date);
            if (AnimListItemLayout.CHANGETEXTSIZE_SMALL == changeFlag) {
                float textSize = Winvest.getInstance().getResources()
                        .getDimensionPixelSize(R.dimen.font_size_samll);

                messageContents.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                messageDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            } else if (AnimListItemLayout.CHANGETEXTSIZE_BIG == changeFlag) {

                messageContents.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
                messageDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCurrentAnimItem(AnimListItemLayout currentItem) {
        this.currentAnimItem = currentItem;
    }

    @Override
    public AnimListItemLayout getCurrentAnimItem() {
        return currentAnimItem;
    }


}
