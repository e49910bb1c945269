package me.dm7.barcodescanner.core;

public final class R {

    public static final class color {
        public static final int viewfinder_border = 2131035003;
        public static final int viewfinder_laser = 2131035004;
        public static final int viewfinder_mask = 2131035005;

        private color() {
        }
    }

    public static final class id {
        public static final int camera_preview = 2131230915;
        public static final int view_finder_view = 2131231970;

        private id() {
        }
    }

    public static final class integer {
        public static final int viewfinder_border_length = 2131296334;
        public static final int viewfinder_border_width = 2131296335;

        private integer() {
        }
    }

    public static final class layout {
        public static final int merge_camera_preview_view_finder = 2131427483;

        private layout() {
        }
    }

    private R() {
    }
}
