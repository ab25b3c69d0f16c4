/*
 * Declares named int identifiers for dimension values used by compat buttons, fast scrolling, item
 * touch helpers and notifications, laid out like an Android R.dimen class. Each field is static
 * final and set from a literal, so javac copies the value into any class that reads it, and a
 * change here reaches those classes only when they are recompiled.
 */
package b.m;

/**
 * The class is final and has no instance members, so code reads its fields statically and never
 * needs an instance.
 */
public final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131099735;
    
    public static final int compat_button_inset_vertical_material = 2131099736;
    
    public static final int compat_button_padding_horizontal_material = 2131099737;
    
    public static final int compat_button_padding_vertical_material = 2131099738;
    
    public static final int compat_control_corner_material = 2131099739;
    
    public static final int compat_notification_large_icon_max_height = 2131099740;
    
    public static final int compat_notification_large_icon_max_width = 2131099741;
    
    /**
     * Numbering jumps here from 2131099741 to 2131099792, and within each name group the values
     * rise by one; all 28 values are distinct.
     */
    public static final int fastscroll_default_thickness = 2131099792;
    
    public static final int fastscroll_margin = 2131099793;
    
    public static final int fastscroll_minimum_range = 2131099794;
    
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099802;
    
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131099803;
    
    public static final int item_touch_helper_swipe_escape_velocity = 2131099804;
    
    /**
     * This notification group runs without gaps from 2131099953 to 2131099967, which gives 15
     * values.
     */
    public static final int notification_action_icon_size = 2131099953;
    
    public static final int notification_action_text_size = 2131099954;
    
    public static final int notification_big_circle_margin = 2131099955;
    
    public static final int notification_content_margin_start = 2131099956;
    
    public static final int notification_large_icon_height = 2131099957;
    
    public static final int notification_large_icon_width = 2131099958;
    
    public static final int notification_main_column_padding_top = 2131099959;
    
    public static final int notification_media_narrow_margin = 2131099960;
    
    public static final int notification_right_icon_size = 2131099961;
    
    public static final int notification_right_side_padding_top = 2131099962;
    
    public static final int notification_small_icon_background_padding = 2131099963;
    
    public static final int notification_small_icon_size_as_large = 2131099964;
    
    public static final int notification_subtext_size = 2131099965;
    
    public static final int notification_top_pad = 2131099966;
    
    public static final int notification_top_pad_large_text = 2131099967;
}
