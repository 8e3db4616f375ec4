package app.util2;

import android.view.View;

import app.callback2.DebouncedViewClickListener;

/**
 * An id of -1 means no id, which hasId checks. order is the number given to the (order, name,
 * data) constructor, -1 through the (name, data) one, and 0 otherwise.
 */
public class Item
  {
    private int order, id;
    private DebouncedViewClickListener data;
    private View view;
    private String name;

    /**
     * The name stays null here, so toString returns null.
     */
    public Item (View view)
      {
        this.id = -1;
        this.view = view;
      }

    /**
     * The only constructor that stores the given id.
     */
    public Item (int id, DebouncedViewClickListener data)
      {
        this.name = "";
        this.id = id;
        this.data = data;
      }

    public Item (String name, DebouncedViewClickListener data)
      {
        this(-1, name, data);
      }

    /* 数字参数是菜单的顺序号，编号固定为 -1。 */
    public Item (int order, String name, DebouncedViewClickListener data)
      {
        this.name = name;
        this.order = order;
        this.id = -1;
        this.data = data;
      }

    public int getId ()
      { return id; }

    public DebouncedViewClickListener getData ()
      { return data; }

    public String getName ()
      { return name; }

    public View getView ()
      { return view; }

    public int getOrder ()
      { return order; }

    public boolean hasId ()
      { return id != -1; }

    public void setName (String name)
      { this.name = name; }

    @Override
    public String toString ()
      {
        return name;
      }
  }
