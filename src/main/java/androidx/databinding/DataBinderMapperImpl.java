/*
 * Maps data-binding layouts to the binding classes that wrap their inflated views. The static
 * block registers each layout once, at class load, through add. add fills two tables: one from
 * layout id to that layout's root tags and their constructors, and one from tag back to layout id.
 * getDataBinder reads the first table to build a binding for a view already inflated, picking the
 * constructor by the root view's tag. getLayoutId reads the second table. After class
 * initialization both tables are only read.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.daldetro.subtitle.R;
import com.mg.translation.databinding.CropResultViewBinding;
import com.mg.translation.databinding.PermissionScreenDialogBindingImpl;
import com.mg.translation.databinding.SelectLocationViewBindingImpl;
import com.mg.translation.databinding.SpannerItemViewBindingImpl;
import com.mg.translation.databinding.SpeedResultViewBindingImpl;
import com.mg.translation.databinding.SpeedSettingViewBindingImpl;
import com.mg.translation.databinding.SpeedTypeLayoutBinding;
import com.mg.translation.databinding.TranslateBottomBinding;
import com.mg.translation.databinding.TranslateSpeedResultItemBindingImpl;
import com.mg.translation.databinding.TranslationCloseViewBindingImpl;
import com.mg.translation.databinding.TranslationDialogViewBindingImpl;
import com.mg.translation.databinding.TranslationDownloadViewBindingImpl;
import com.mg.translation.databinding.TranslationSettingViewBindingImpl;
import com.mg.translation.databinding.TranslationSpeechSettingViewBinding;
import com.mg.translation.databinding.TranslationTipsViewBinding;
import com.mg.translation.databinding.TranslationToastViewBinding;
import com.mg.yurao.databinding.AboutFragmentBinding;
import com.mg.yurao.databinding.ActivityMainBinding;
import com.mg.yurao.databinding.ActivityProgressBindingImpl;
import com.mg.yurao.databinding.ActivityWebBinding;
import com.mg.yurao.databinding.ConstraintGuidesBinding;
import com.mg.yurao.databinding.ContentEditBinding;
import com.mg.yurao.databinding.DetailPanelBindingImpl;
import com.mg.yurao.databinding.EditRowBindingImpl;
import com.mg.yurao.databinding.EditTranslateResultBinding;
import com.mg.yurao.databinding.FragmentHomeBinding;
import com.mg.yurao.databinding.FragmentWebBinding;
import com.mg.yurao.databinding.FrameContainerBindingImpl;
import com.mg.yurao.databinding.HistoryDetailBinding;
import com.mg.yurao.databinding.ImageRowBindingImpl;
import com.mg.yurao.databinding.ImageTextBinding;
import com.mg.yurao.databinding.ImageTextLinearBindingImpl;
import com.mg.yurao.databinding.ItemImageTextBindingImpl;
import com.mg.yurao.databinding.ListCardBindingImpl;
import com.mg.yurao.databinding.PayDialogBinding;
import com.mg.yurao.databinding.PreferencesPanelBindingImpl;
import com.mg.yurao.databinding.PrivacyDialogBinding;
import com.mg.yurao.databinding.ProgressListBindingImpl;
import com.mg.yurao.databinding.RecordItemBindingImpl;
import com.mg.yurao.databinding.RecyclerConstraintBinding;
import com.mg.yurao.databinding.RecyclerConstraintBindingImpl;
import com.mg.yurao.databinding.RowItemBindingImpl;
import com.mg.yurao.databinding.SimpleLabelBinding;
import com.mg.yurao.databinding.SlideRecyclerBindingImpl;
import com.mg.yurao.databinding.TitleBarBinding;
import com.mg.yurao.databinding.ToolbarCheckBindingImpl;
import com.mg.yurao.databinding.ToolbarCheckBindingImpl2;
import com.mg.yurao.databinding.TopHeadBinding;
import com.mg.yurao.databinding.ViewPagerRelativeBindingImpl;
import com.mg.yurao.databinding.WebToolbarBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's data-binding mapper, which a data-binding build generates: each data-binding layout,
 * known by its id and by its root's tag "layout/name_0", and the binding class made for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Constructor shape shared by the binding classes here, so each table entry can be a method
     * reference such as AboutFragmentBinding::new. create receives the component passed to
     * getDataBinder and the inflated root view.
     */
    private interface Factory {
        ViewDataBinding create(DataBindingComponent bindingComponent, View root);
    }

    /**
     * Maps a layout id to a map from root tag to factory. A layout has more than one entry only
     * when its variants give the root different tags, as toolbar_panel does below.
     */
    private static final SparseArray<Map<String, Factory>> BINDINGS = new SparseArray<>();

    /**
     * Reverse table from root tag to layout id, used by getLayoutId. Each tag registered here is
     * distinct, naming its resource folder and layout.
     */
    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();

    /**
     * Creates the inner map on a layout id's first tag and adds to it afterwards. Registering the
     * same tag again replaces both its factory and its layout id, so the later call wins.
     */
    private static void add(int layoutId, String tag, Factory factory) {
        Map<String, Factory> byTag = BINDINGS.get(layoutId);
        if (byTag == null) {
            byTag = new HashMap<>();
            BINDINGS.put(layoutId, byTag);
        }
        byTag.put(tag, factory);
        LAYOUT_IDS.put(tag, layoutId);
    }

    static {
        // Runs once when the class is initialized, which the JVM does on one thread, so the later
        // reads need no locking. A binding class may serve more than one layout, as
        // ItemImageTextBindingImpl does for item_image_text and top_new_head_view.
        add(R.layout.about_fragment, "layout/about_fragment_0", AboutFragmentBinding::new);
        add(R.layout.activity_main, "layout/activity_main_0", ActivityMainBinding::new);
        add(R.layout.activity_progress, "layout/activity_progress_0", ActivityProgressBindingImpl::new);
        add(R.layout.activity_web, "layout/activity_web_0", ActivityWebBinding::new);
        add(R.layout.crop_result_view, "layout/crop_result_view_0", CropResultViewBinding::new);
        add(R.layout.data_binding, "layout/data_binding_0", ContentEditBinding::new);
        add(R.layout.detail_panel, "layout/detail_panel_0", DetailPanelBindingImpl::new);
        add(R.layout.edit_row, "layout/edit_row_0", EditRowBindingImpl::new);
        add(R.layout.edit_translate_result, "layout/edit_translate_result_0", EditTranslateResultBinding::new);
        add(R.layout.fragment_home, "layout/fragment_home_0", FragmentHomeBinding::new);
        add(R.layout.fragment_speed, "layout/fragment_speed_0", RowItemBindingImpl::new);
        add(R.layout.fragment_web, "layout/fragment_web_0", FragmentWebBinding::new);
        add(R.layout.frame_container, "layout/frame_container_0", FrameContainerBindingImpl::new);
        add(R.layout.guideline_layout, "layout/guideline_layout_0", ConstraintGuidesBinding::new);
        add(R.layout.head_container, "layout/head_container_0", TopHeadBinding::new);
        add(R.layout.history_detail, "layout/history_detail_0", HistoryDetailBinding::new);
        add(R.layout.image_row, "layout/image_row_0", ImageRowBindingImpl::new);
        add(R.layout.image_text_constraint, "layout/image_text_constraint_0", ImageTextBinding::new);
        add(R.layout.image_text_item, "layout/image_text_item_0", ImageTextLinearBindingImpl::new);
        add(R.layout.item_image_text, "layout/item_image_text_0", ItemImageTextBindingImpl::new);
        add(R.layout.list_card, "layout/list_card_0", ListCardBindingImpl::new);
        add(R.layout.pay_dialog, "layout/pay_dialog_0", PayDialogBinding::new);
        add(R.layout.permission_screen_dialog, "layout/permission_screen_dialog_0", PermissionScreenDialogBindingImpl::new);
        add(R.layout.preferences_panel, "layout/preferences_panel_0", PreferencesPanelBindingImpl::new);
        add(R.layout.privacy_dialog, "layout/privacy_dialog_0", PrivacyDialogBinding::new);
        add(R.layout.progress_list, "layout/progress_list_0", ProgressListBindingImpl::new);
        add(R.layout.record_item, "layout/record_item_0", RecordItemBindingImpl::new);
        add(R.layout.recycler_layout, "layout/recycler_layout_0", RecyclerConstraintBindingImpl::new);
        add(R.layout.select_location_view, "layout/select_location_view_0", SelectLocationViewBindingImpl::new);
        add(R.layout.simple_label, "layout/simple_label_0", SimpleLabelBinding::new);
        add(R.layout.slide_recycler, "layout/slide_recycler_0", SlideRecyclerBindingImpl::new);
        add(R.layout.spanner_item_view, "layout/spanner_item_view_0", SpannerItemViewBindingImpl::new);
        add(R.layout.speed_result_view, "layout/speed_result_view_0", SpeedResultViewBindingImpl::new);
        add(R.layout.speed_setting_view, "layout/speed_setting_view_0", SpeedSettingViewBindingImpl::new);
        add(R.layout.speed_type_layout, "layout/speed_type_layout_0", SpeedTypeLayoutBinding::new);
        add(R.layout.text_linear, "layout/text_linear_0", TitleBarBinding::new);
        add(R.layout.text_recycler, "layout/text_recycler_0", RecyclerConstraintBinding::new);
        add(R.layout.top_new_head_view, "layout/top_new_head_view_0", ItemImageTextBindingImpl::new);
        // toolbar_panel has two entries under one layout id. The default folder's root tag selects
        // ToolbarCheckBindingImpl2 and the landscape folder's tag selects ToolbarCheckBindingImpl,
        // so getDataBinder picks the class for whichever variant was inflated.
        add(R.layout.toolbar_panel, "layout/toolbar_panel_0", ToolbarCheckBindingImpl2::new);
        add(R.layout.toolbar_panel, "layout-land/toolbar_panel_0", ToolbarCheckBindingImpl::new);
        add(R.layout.translate_bottom_layout, "layout/translate_bottom_layout_0", TranslateBottomBinding::new);
        add(R.layout.translate_speed_result_item_view, "layout/translate_speed_result_item_view_0", TranslateSpeedResultItemBindingImpl::new);
        add(R.layout.translation_close_view, "layout/translation_close_view_0", TranslationCloseViewBindingImpl::new);
        add(R.layout.translation_dialog_view, "layout/translation_dialog_view_0", TranslationDialogViewBindingImpl::new);
        add(R.layout.translation_download_view, "layout/translation_download_view_0", TranslationDownloadViewBindingImpl::new);
        add(R.layout.translation_setting_view, "layout/translation_setting_view_0", TranslationSettingViewBindingImpl::new);
        add(R.layout.translation_speech_setting_view, "layout/translation_speech_setting_view_0", TranslationSpeechSettingViewBinding::new);
        add(R.layout.translation_tips_view, "layout/translation_tips_view_0", TranslationTipsViewBinding::new);
        add(R.layout.translation_toast_view, "layout/translation_toast_view_0", TranslationToastViewBinding::new);
        add(R.layout.view_pager_layout, "layout/view_pager_layout_0", ViewPagerRelativeBindingImpl::new);
        add(R.layout.web_toolbar, "layout/web_toolbar_0", WebToolbarBinding::new);
    }

    /**
     * Builds the binding for a view already inflated from layoutId. It returns null when the
     * layout is not registered here, and throws when the view has no tag or its tag is not
     * registered for this layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        Map<String, Factory> byTag = BINDINGS.get(layoutId);
        if (byTag == null) {
            return null;
        }
        // This is the tag data binding writes on the layout's root. For example,
        // "layout-land/toolbar_panel_0" on a landscape toolbar_panel maps to
        // ToolbarCheckBindingImpl.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The lookup uses equals on the tag object, so a tag that is not one of these strings
        // never finds a factory.
        Factory factory = byTag.get(tag);
        if (factory == null) {
            // Reached, for example, when a view tagged "layout/pay_dialog_0" is passed with
            // R.layout.privacy_dialog. The message names the requested layout's resource entry and
            // the tag received.
            throw new IllegalArgumentException("The tag for " + view.getResources().getResourceEntryName(layoutId) + " is invalid. Received: " + tag);
        }
        return factory.create(bindingComponent, view);
    }

    /**
     * Resolves a root tag to its layout id, returning 0 for a null or unregistered tag.
     * "layout/pay_dialog_0" gives R.layout.pay_dialog, and both "layout-land/toolbar_panel_0" and
     * "layout/toolbar_panel_0" give R.layout.toolbar_panel.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }
}
