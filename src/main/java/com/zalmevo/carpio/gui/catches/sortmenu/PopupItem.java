package com.zalmevo.carpio.gui.catches.sortmenu;

/**
 * One row of an OptionMenuPopup: an id handed back on tap, a text and an image resource, and
 * whether the row is shown as selected.
 */
public class PopupItem
{
  private int id;
  private int textResId;
  private int imageResId;
  private boolean highlighted;
  
  public PopupItem(int id, int textResId, int imageResId, boolean highlighted)
  {
    this.id = id;
    this.textResId = textResId;
    this.imageResId = imageResId;
    this.highlighted = highlighted;
  }
  
  public int getId()
  {
    return id;
  }
  
  public int getTextResId()
  {
    return textResId;
  }
  
  public int getImageResId()
  {
    return imageResId;
  }
  
  public boolean isHighlighted()
  {
    return highlighted;
  }
}
