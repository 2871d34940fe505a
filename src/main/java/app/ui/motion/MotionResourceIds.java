/*
 * Holds named final int identifiers for animators and motion specs. Other code reads them, and the
 * class has no methods or mutable state. Together the values form one consecutive run, split
 * between declaration initializers and the static block below.
 */
package app.ui.motion;

public final class MotionResourceIds {
    /**
     * Initialized with a constant at declaration, so the compiler inlines this value into classes
     * that read it, and changing it means recompiling those readers.
     */
    public static final int design_appbar_state_list_animator = 2130837504;
    /**
     * Left blank here. As a blank final it must be assigned exactly once in the static block, or
     * the class fails to compile.
     */
    public static final int design_fab_hide_motion_spec;
    public static final int design_fab_show_motion_spec;
    public static final int mtrl_btn_state_list_anim = 2130837507;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837508;
    public static final int mtrl_card_state_list_anim = 2130837509;
    public static final int mtrl_chip_state_list_anim = 2130837510;
    public static final int mtrl_extended_fab_extend_motion_spec;
    public static final int mtrl_extended_fab_hide_motion_spec;
    public static final int mtrl_extended_fab_show_motion_spec;
    public static final int mtrl_extended_fab_shrink_motion_spec;
    public static final int mtrl_extended_fab_state_list_animator = 2130837515;
    public static final int mtrl_fab_hide_motion_spec = 2130837516;
    public static final int mtrl_fab_show_motion_spec = 2130837517;
    public static final int mtrl_fab_transformation_sheet_collapse_spec;
    public static final int mtrl_fab_transformation_sheet_expand_spec;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // These values fill gaps in the run: 2130837505 and 2130837506 fall between
        // design_appbar_state_list_animator's 2130837504 and mtrl_btn_state_list_anim's
        // 2130837507.
        design_fab_hide_motion_spec = 2130837505;
        design_fab_show_motion_spec = 2130837506;
        mtrl_extended_fab_extend_motion_spec = 2130837511;
        mtrl_extended_fab_hide_motion_spec = 2130837512;
        mtrl_extended_fab_show_motion_spec = 2130837513;
        mtrl_extended_fab_shrink_motion_spec = 2130837514;
        mtrl_fab_transformation_sheet_collapse_spec = 2130837518;
        mtrl_fab_transformation_sheet_expand_spec = 2130837519;
    }
}
