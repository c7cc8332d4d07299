package app.elrenor.zdepthshadowlayout;

public final class R {
    private R() {
    }

    public static final class attr {

        public static final int z_depth = 2130969523;

        public static final int z_depth_animDuration = 2130969524;

        public static final int z_depth_doAnim = 2130969525;

        public static final int z_depth_padding = 2130969526;

        public static final int z_depth_paddingBottom = 2130969527;

        public static final int z_depth_paddingLeft = 2130969528;

        public static final int z_depth_paddingRight = 2130969529;

        public static final int z_depth_paddingTop = 2130969530;

        public static final int z_depth_shape = 2130969531;

        private attr() {
        }
    }

    public static final class id_2 {

        public static final int oval = 2131362333;

        public static final int rect = 2131362385;

        public static final int z_depth0 = 2131362923;

        public static final int z_depth1 = 2131362924;

        public static final int z_depth2 = 2131362925;

        public static final int z_depth3 = 2131362926;

        public static final int z_depth4 = 2131362927;

        public static final int z_depth5 = 2131362928;

        private id_2() {
        }
    }

    public static final class string {

        public static final int app_name = 2131820607;

        private string() {
        }
    }

    public static final class styleable {
        public static final int ZDepthShadowLayout_z_depth = 0;

        public static final int ZDepthShadowLayout_z_depth_animDuration = 1;

        public static final int ZDepthShadowLayout_z_depth_doAnim = 2;

        public static final int ZDepthShadowLayout_z_depth_padding = 3;

        public static final int ZDepthShadowLayout_z_depth_paddingBottom = 4;

        public static final int ZDepthShadowLayout_z_depth_paddingLeft = 5;

        public static final int ZDepthShadowLayout_z_depth_paddingRight = 6;

        public static final int ZDepthShadowLayout_z_depth_paddingTop = 7;

        public static final int ZDepthShadowLayout_z_depth_shape = 8;

        public static final int[] ZDepthShadowLayout = {R.attr.z_depth, R.attr.z_depth_animDuration, R.attr.z_depth_doAnim, R.attr.z_depth_padding, R.attr.z_depth_paddingBottom, R.attr.z_depth_paddingLeft, R.attr.z_depth_paddingRight, R.attr.z_depth_paddingTop, R.attr.z_depth_shape};

        private styleable() {
        }
    }
}
