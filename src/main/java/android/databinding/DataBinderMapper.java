package android.databinding;

import android.view.View;

import com.talratia.balletclass.R;
import com.talratia.balletclass.databinding.ActivityMainBinding;
import com.talratia.balletclass.databinding.ActivitySettingsBinding;
import com.talratia.balletclass.databinding.RowLockedTrackBinding;
import com.talratia.balletclass.databinding.RowTrackBinding;

/**
 * Maps the app's layouts to their binding classes, as the data binding compiler would generate it.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 21;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_main) {
            return ActivityMainBinding.bind(view, component);
        } else if (layoutId == R.layout.activity_settings) {
            return ActivitySettingsBinding.bind(view, component);
        } else if (layoutId == R.layout.row_track) {
            return RowTrackBinding.bind(view, component);
        } else if (layoutId == R.layout.row_locked_track) {
            return RowLockedTrackBinding.bind(view, component);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_settings_0":
                return R.layout.activity_settings;
            case "layout/row_track_0":
                return R.layout.row_track;
            case "layout/row_locked_track_0":
                return R.layout.row_locked_track;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
