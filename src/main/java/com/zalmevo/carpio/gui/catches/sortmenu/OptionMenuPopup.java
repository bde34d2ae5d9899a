/*
 * Builds a drop-down popup menu of PopupItem rows and reports which row is tapped. The constructor
 * prepares a focusable PopupWindow and an empty content layout. Each addItem call inflates a row
 * and appends it, and show attaches that layout and opens it below an anchor view. A tap calls the
 * registered listener, if there is one, and then dismisses the popup.
 */
package com.zalmevo.carpio.gui.catches.sortmenu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalmevo.carpio.R;

import java.util.ArrayList;
import java.util.List;

public class OptionMenuPopup
{
  private List<PopupItem> items = new ArrayList<>();
  private LayoutInflater layoutInflater;
  OnPopupItemClickListener listener;
  PopupWindow popupWindow;
  private LinearLayout contentLayout;
  
  @SuppressLint({"InflateParams"})
  public OptionMenuPopup(Context context)
  {
    popupWindow = new PopupWindow(context);
    // Focusable lets the popup take key and touch input while it is open.
    popupWindow.setFocusable(true);
    
    layoutInflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    
    contentLayout = ((LinearLayout)layoutInflater.inflate(R.layout.option_menu_popup, null));
  }
  
  @SuppressLint({"InflateParams"})
  public void addItem(final PopupItem item)
  {
    items.add(item);
    View view = layoutInflater.inflate(R.layout.option_menu_popup_item, null);
    TextView textView = (TextView)view.findViewById(R.id.txtOptionMenuTitle);
    // A text id of -1 means no label, so the title view is hidden.
    if (item.getTextResId() != -1) {
      textView.setText(item.getTextResId()); 
    } else {
      textView.setVisibility(View.GONE);
    }
    ImageView imageView = (ImageView)view.findViewById(R.id.imgOptionMenuIcon);
    // For images the "none" marker is 0, not -1, so the two checks differ.
    if (item.getImageResId() != 0) {
      imageView.setImageResource(item.getImageResId()); 
    } else {
      imageView.setVisibility(View.GONE);
    }
    contentLayout.addView(view);
    
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        // The listener is read when the tap happens, so it may be set before or after items are
        // added.
        if (listener != null) {
          listener.onItemClick(item);
        }
        popupWindow.dismiss();
      }
    });
    if (item.isHighlighted()) {
      // Highlighted items get a red row background.
      view.setBackgroundColor(Color.RED);
    }
  }
  
  public void show(View anchor)
  {
    popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    // The content is attached only here, so every item added before show appears in the popup.
    popupWindow.setContentView(contentLayout);
    popupWindow.setAnimationStyle(R.style.PopupAnimation);
    
    popupWindow.showAsDropDown(anchor);
  }
  
  public void setOnPopupItemClickListener(OnPopupItemClickListener listener)
  {
    this.listener = listener;
  }
}
