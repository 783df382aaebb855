package android.support.v7.recyclerview;

/**
 * Resource id constants for this support library, grouped by resource kind in nested classes.
 * Values must match the generated app resource table, or lookups resolve to the wrong resource.
 */
public final class R {
    /**
     * Dimension resource ids. Each is a fixed int used with getDimension-style lookups;
     * renumbering without regenerating the table breaks every caller.
     */
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 0x7f060050;
        public static final int compat_button_inset_vertical_material = 0x7f060051;
        public static final int compat_button_padding_horizontal_material = 0x7f060052;
        public static final int compat_button_padding_vertical_material = 0x7f060053;
        public static final int compat_control_corner_material = 0x7f060054;
        /**
         * These three fields are final but have no initializer, so the static block below must
         * assign each exactly once or the class will not compile.
         */
        public static final int fastscroll_default_thickness;
        public static final int fastscroll_margin;
        public static final int fastscroll_minimum_range;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f060064;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f060065;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f060066;
        public static final int notification_action_icon_size = 0x7f06006d;
        public static final int notification_action_text_size = 0x7f06006e;
        public static final int notification_big_circle_margin = 0x7f06006f;
        public static final int notification_content_margin_start = 0x7f060070;
        public static final int notification_large_icon_height = 0x7f060071;
        public static final int notification_large_icon_width = 0x7f060072;
        public static final int notification_main_column_padding_top = 0x7f060073;
        public static final int notification_media_narrow_margin = 0x7f060074;
        public static final int notification_right_icon_size = 0x7f060075;
        public static final int notification_right_side_padding_top = 0x7f060076;
        public static final int notification_small_icon_background_padding = 0x7f060077;
        public static final int notification_small_icon_size_as_large = 0x7f060078;
        public static final int notification_subtext_size = 0x7f060079;
        public static final int notification_top_pad = 0x7f06007a;
        public static final int notification_top_pad_large_text = 0x7f06007b;

        static {
            // Assigned here rather than inline, which makes them non-constant: callers read them
            // at run time instead of copying the value in at compile time.
            fastscroll_default_thickness = 0x7f060059;
            fastscroll_margin = 0x7f06005a;
            fastscroll_minimum_range = 0x7f06005b;
        }
    }
    /**
     * Styleable attribute arrays plus index constants into them. Each index constant is a position
     * in its array, used with TypedArray reads after obtainStyledAttributes.
     */
    public static final class styleable {
        public static final int[] CoordinatorLayout = {0x7f0300a3, 0x7f030121};
        /**
         * Order matters: the index constants below point into this array, so inserting or
         * reordering entries shifts every layout attribute read.
         */
        public static final int[] CoordinatorLayout_Layout = {0x010100b3, 0x7f0300a6, 0x7f0300a7, 0x7f0300a8, 0x7f0300cb, 0x7f0300d4, 0x7f0300d5};
        /**
         * Index 0 maps to the first entry of CoordinatorLayout_Layout; the following constants
         * step through positions 1 to 6 in the same order.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int[] FontFamily = {0x7f03008c, 0x7f03008d, 0x7f03008e, 0x7f03008f, 0x7f030090, 0x7f030091};
        /**
         * The fontStyle and fontWeight indices are 2 and 1, not in declaration order; they follow
         * the array positions, not the names.
         */
        public static final int[] FontFamilyFont = {0x01010532, 0x01010533, 0x0101053f, 0x7f03008a, 0x7f030092, 0x7f030093};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * Eleven entries, so the valid RecyclerView indices run 0 to 10. Each constant assigned
         * below must stay within that range.
         */
        public static final int[] RecyclerView = {0x010100c4, 0x010100f1, 0x7f030085, 0x7f030086, 0x7f030087, 0x7f030088, 0x7f030089, 0x7f0300a5, 0x7f03010c, 0x7f030119, 0x7f03011f};
        public static final int RecyclerView_android_descendantFocusability;
        public static final int RecyclerView_android_orientation;
        public static final int RecyclerView_fastScrollEnabled;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable;
        public static final int RecyclerView_layoutManager;
        public static final int RecyclerView_reverseLayout;
        public static final int RecyclerView_spanCount;
        public static final int RecyclerView_stackFromEnd;

        static {
            // Orientation is index 0 and descendantFocusability is 1, matching the first two array
            // entries rather than the field order above.
            RecyclerView_android_descendantFocusability = 1;
            RecyclerView_android_orientation = 0;
            RecyclerView_fastScrollEnabled = 2;
            RecyclerView_fastScrollHorizontalThumbDrawable = 3;
            RecyclerView_fastScrollHorizontalTrackDrawable = 4;
            RecyclerView_fastScrollVerticalThumbDrawable = 5;
            RecyclerView_fastScrollVerticalTrackDrawable = 6;
            RecyclerView_layoutManager = 7;
            RecyclerView_reverseLayout = 8;
            RecyclerView_spanCount = 9;
            RecyclerView_stackFromEnd = 10;
        }
    }
}
