/*
 * Turns a layout resource id or a root view's layout tag into the binding object for that layout,
 * covering 32 layouts. getLayoutId maps a tag such as "layout/activity_main_0" to its resource id
 * through InnerLayoutIdLookup.sKeys. getDataBinder maps a resource id to a local index from 1 to
 * 32 through layoutIdToIndex, then switches on that index. Each case checks the view's tag, builds
 * the binding either from its one-argument constructor or from the views gathered by mapBindings,
 * then clears tags, links included bindings, registers the binding on the root and invalidates it.
 * Adding a layout needs a sKeys entry, a LAYOUT_ constant, a layoutIdToIndex entry and a switch
 * case, kept in step.
 */
package com.alrelix.android.ebs;

import util.ErrorMessages;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.download.ui.ActivityPopupWebViewBinding;
import app.download.ui.ActivitySettingBinding;
import app.download.ui.ButtonBarBinding;
import app.download.ui.CameraPreviewBinding;
import app.download.ui.ConfirmBinding;
import app.download.ui.ConfirmButtonBinding;
import app.download.ui.CropBinding;
import app.download.ui.DialogDefaultAlertBinding;
import app.download.ui.DownloadFileInfoBinding;
import app.download.ui.DownloadFileInfoBinding2;
import app.download.ui.DownloadFooterBinding;
import app.download.ui.DownloadItemBinding;
import app.download.ui.DownloadListBinding;
import app.download.ui.DownloadProgressBinding;
import app.download.ui.ErrorButtonsBinding;
import app.download.ui.ErrorLayoutBinding;
import app.download.ui.ErrorSystemCheckBinding;
import app.download.ui.IncludeLoginWebviewBinding;
import app.download.ui.IncludePopupWebview2Binding;
import app.download.ui.IncludePopupWebviewBinding;
import app.download.ui.IncludePrimaryLoadingBinding;
import app.download.ui.IncludePrimaryWebviewBinding;
import app.download.ui.InputCommentBinding;
import app.download.ui.ItemViewBinding;
import app.download.ui.MainActivityBinding;
import app.download.ui.MainMenuBindingImpl;
import app.download.ui.Mp3DownloadItemBinding;
import app.download.ui.SettingBinding;
import app.download.ui.SplashBaseBinding;
import app.download.ui.SplashBinding;
import app.download.ui.SubjectItemBindingImpl;
import app.download.ui.WebPageBinding;
import app.download.ui.WebViewHelperBaseBinding;
import app.download.ui.WebViewHelperBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import static androidx.databinding.DataBinderMapperImpl.mapBindings;
import static androidx.databinding.DataBinderMapperImpl.setContainedBinding;
import static androidx.databinding.DataBinderMapperImpl.setRootTag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.selrifen.ui.camera.cropper.CropImageView;
import kr.co.selrifen.widget.EBSiSplashView;

import v.IgnoreTouchConstraintLayout;
import v.IgnoreTouchFrameLayout;
import v.IgnoreTouchLinearLayout;

/**
 * Holds no instance fields; all lookups go through the two static tables, so every instance
 * answers identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the library's base-adapters mapper, so layouts and BR ids that this mapper does not
    // know can still be resolved by that mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variant that takes several root views. It returns null for every input. The only other outcome
   * is a RuntimeException when the layout is one of the 32 known here and the first view has no
   * tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns before views[0] is read, because indexing an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // SparseIntArray.get yields 0 for an id that was never put, and the local indices start at 1,
    // so any value above 0 means the layout belongs to this mapper.
    if(layoutIdToIndex.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Single-root variant. It returns a fully set-up binding for a known layout whose root carries
   * the expected tag, throws for a known layout with a missing or wrong tag, and returns null for
   * any other layout id.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_main gives 8 (LAYOUT_ACTIVITYMAIN). An id from another module
    // gives 0 and falls through to the final return null.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag cannot be matched against a "layout/<name>_0" string. It fails here
      // with RuntimeException, while a present but wrong tag gets the IllegalArgumentException
      // thrown in each case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: the exact tag string either leads to construction or,
      // failing that, to an exception. No case falls through to the next.
      switch (localizedLayoutId) {
        case  LAYOUT_ACTIVITYCAMERA: {
          // equals is called on the literal, so a tag that is not a String, or a different suffix
          // such as "_1", simply fails to match and reaches the throw below.
          if ("layout/activity_camera_0".equals(tag)) {
            // Construction is left entirely to the binding class's one-argument constructor. No
            // view mapping, dirty flags or tag clearing happens in this class for this layout.
            return new CameraPreviewBinding(view);
          }
          // The message is built by ErrorMessages.concat from the received tag and the fixed text,
          // so it reports what tag was actually found.
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for activity_camera is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYCROPIMAGE: {
          if ("layout/activity_crop_image_0".equals(tag)) {
            // mapBindings walks the view tree and returns an array of 10 slots. Slot 0 is the
            // root, and the indices match the positions given by CropBinding.sViewsWithIds. The
            // null argument means this layout has no included layouts.
            Object[] mappedViews = mapBindings(view, 10, null, CropBinding.sViewsWithIds);
            FrameLayout seventhFrame = (FrameLayout) mappedViews[7];
            Button secondButton = (Button) mappedViews[2];
            Button thirdButton = (Button) mappedViews[3];
            CropImageView cropImageView = (CropImageView) mappedViews[4];
            FrameLayout rootFrame = (FrameLayout) mappedViews[0];
            ImageButton ninthImageButton = (ImageButton) mappedViews[9];
            ImageButton eighthImageButton = (ImageButton) mappedViews[8];
            FrameLayout firstFrame = (FrameLayout) mappedViews[1];
            TextView fifthText = (TextView) mappedViews[5];
            TextView sixthText = (TextView) mappedViews[6];
            // Only some of the mapped views are handed to the constructor. The casts above still
            // run, so a view of the wrong type in any slot throws ClassCastException here.
            CropBinding binding = new CropBinding(null, view, secondButton, thirdButton, cropImageView, rootFrame, ninthImageButton, eighthImageButton, fifthText, sixthText);
            // All bits set: every binding expression is dirty on first bind.
            binding.dirtyFlags = -1L;
            // rootLayout is the root view held by the binding. Its layout tag is cleared once it
            // has been checked and mapped.
            binding.rootLayout.setTag(null);
            // The binding is stored directly under the R.id.dataBinding tag instead of through
            // setRootTag, so a later lookup of that tag on the root finds this binding.
            view.setTag(R.id.dataBinding, binding);
            // Runs last, after the views, tags and registration are in place. The first binding
            // pass then evaluates every expression on a complete binding.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for activity_crop_image is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYDOWNLOADMP3FILEINFO: {
          if ("layout/activity_download_mp3_fileinfo_0".equals(tag)) {
            return new DownloadFileInfoBinding(view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for activity_download_mp3_fileinfo is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYDOWNLOADPATHSETTING: {
          if ("layout/activity_download_path_setting_0".equals(tag)) {
            return new SettingBinding(view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for activity_download_path_setting is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYDOWNLOADSUBJECT: {
          if ("layout/activity_download_subject_0".equals(tag)) {
            return new DownloadListBinding(view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for activity_download_subject is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYDOWNLOADVODFILEINFO: {
          if ("layout/activity_download_vod_fileinfo_0".equals(tag)) {
            return new DownloadFileInfoBinding2(view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for activity_download_vod_fileinfo is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYERROR: {
          if ("layout/activity_error_0".equals(tag)) {
            return new ErrorLayoutBinding(view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for activity_error is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            // The INCLUDES table makes mapBindings put a binding object, not a view, into slot 2.
            // That is why slot 2 is cast to SplashBaseBinding.
            Object[] mappedViews = mapBindings(view, 9, MainActivityBinding.INCLUDES, MainActivityBinding.VIEWS_WITH_IDS);
            IgnoreTouchFrameLayout touchFrame = (IgnoreTouchFrameLayout) mappedViews[8];
            FrameLayout thirdFrame = (FrameLayout) mappedViews[3];
            SplashBaseBinding splashBinding = (SplashBaseBinding) mappedViews[2];
            FrameLayout firstFrame = (FrameLayout) mappedViews[1];
            FrameLayout seventhFrame = (FrameLayout) mappedViews[7];
            FrameLayout fifthFrame = (FrameLayout) mappedViews[5];
            FrameLayout sixthFrame = (FrameLayout) mappedViews[6];
            FrameLayout fourthFrame = (FrameLayout) mappedViews[4];
            // Of the 9 slots, only the splash binding and three frames reach the constructor.
            MainActivityBinding binding = new MainActivityBinding(null, view, splashBinding, firstFrame, seventhFrame, fourthFrame);
            binding.dirtyFlags = -1L;
            // The binding is read back from the field rather than from slot 2. If the include was
            // absent, the field is null and the link below is skipped.
            ViewDataBinding included = binding.splashBinding;
            if (included != null) {
              // Links the included binding to this binding as its container, so the two bindings
              // are tied together for later updates.
              setContainedBinding(binding, included);
            }
            // Both firstFrame and the root have their tags cleared after mapping, which is why
            // firstFrame is kept as a local variable here.
            firstFrame.setTag(null);
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            // Registers the finished binding on the root view, doing what the crop-image case does
            // directly with setTag(R.id.dataBinding, ...).
            setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for activity_main is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYPOPUPWEBVIEW: {
          if ("layout/activity_popup_web_view_0".equals(tag)) {
            // Three slots: slot 0 is the root FrameLayout, and slots 1 and 2 are resolved through
            // ActivityPopupWebViewBinding.viewsWithIds.
            Object[] mappedViews = mapBindings(view, 3, null, ActivityPopupWebViewBinding.viewsWithIds);
            IgnoreTouchFrameLayout touchFrame = (IgnoreTouchFrameLayout) mappedViews[2];
            FrameLayout frame = (FrameLayout) mappedViews[1];
            ActivityPopupWebViewBinding binding = new ActivityPopupWebViewBinding(null, view, 0);
            binding.dirtyFlags = -1L;
            ((FrameLayout) mappedViews[0]).setTag(null);
            setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for activity_popup_web_view is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBinding(view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for activity_setting is invalid. Received: "));
        }
        case  LAYOUT_DIALOGDEFAULTALERT: {
          if ("layout/dialog_default_alert_0".equals(tag)) {
            // Ten slots. The views in slots 6, 3 and 1 go to the constructor, and the remaining
            // casts only check each view's type.
            Object[] mappedViews = mapBindings(view, 10, null, DialogDefaultAlertBinding.viewsWithIds);
            View sixthView = (View) mappedViews[6];
            Button ninthButton = (Button) mappedViews[9];
            LinearLayout linearLayout = (LinearLayout) mappedViews[7];
            Button eighthButton = (Button) mappedViews[8];
            FrameLayout frame = (FrameLayout) mappedViews[5];
            View thirdView = (View) mappedViews[3];
            TextView secondText = (TextView) mappedViews[2];
            TextView fourthText = (TextView) mappedViews[4];
            View firstView = (View) mappedViews[1];
            DialogDefaultAlertBinding binding = new DialogDefaultAlertBinding(null, view, sixthView, thirdView, firstView);
            binding.dirtyFlags = -1L;
            ((FrameLayout) mappedViews[0]).setTag(null);
            setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for dialog_default_alert is invalid. Received: "));
        }
        case  LAYOUT_DIALOGDEFAULTINPUT: {
          if ("layout/dialog_default_input_0".equals(tag)) {
            // Three slots. The root at slot 0 must be a FrameLayout, or the cast on the root line
            // throws ClassCastException.
            Object[] mappedViews = mapBindings(view, 3, null, InputCommentBinding.sViewsWithIds);
            TextView textView = (TextView) mappedViews[2];
            EditText editText = (EditText) mappedViews[1];
            InputCommentBinding binding = new InputCommentBinding(null, view, 0);
            binding.dirtyFlags = -1L;
            ((FrameLayout) mappedViews[0]).setTag(null);
            setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for dialog_default_input is invalid. Received: "));
        }
        case  LAYOUT_DIALOGWEBVIEW: {
          if ("layout/dialog_webview_0".equals(tag)) {
            // Two slots. The root cast in this case is LinearLayout, so each case's slot-0 cast
            // must match the root element type of its own layout.
            Object[] mappedViews = mapBindings(view, 2, null, WebPageBinding.sViewsWithIds);
            WebView webView = (WebView) mappedViews[1];
            WebPageBinding binding = new WebPageBinding(null, view, 0);
            binding.dirtyFlags = -1L;
            ((LinearLayout) mappedViews[0]).setTag(null);
            setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for dialog_webview is invalid. Received: "));
        }
        case  LAYOUT_DOWNLOADFILEINFOMP3LISTITEM: {
          if ("layout/download_fileinfo_mp3_listitem_0".equals(tag)) {
            return new DownloadItemBinding(view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for download_fileinfo_mp3_listitem is invalid. Received: "));
        }
        case  LAYOUT_DOWNLOADFILEINFOVODLISTITEM: {
          if ("layout/download_fileinfo_vod_listitem_0".equals(tag)) {
            return new DownloadProgressBinding(view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for download_fileinfo_vod_listitem is invalid. Received: "));
        }
        case  LAYOUT_DOWNLOADLESSONLISTITEM: {
          if ("layout/download_lesson_listitem_0".equals(tag)) {
            return new Mp3DownloadItemBinding(view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for download_lesson_listitem is invalid. Received: "));
        }
        case  LAYOUT_DOWNLOADSUBJECTLISTITEM: {
          if ("layout/download_subject_listitem_0".equals(tag)) {
            return new SubjectItemBindingImpl(view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for download_subject_listitem is invalid. Received: "));
        }
        case  LAYOUT_INCLUDEERRORCONNECTIONFAIL: {
          if ("layout/include_error_connection_fail_0".equals(tag)) {
            return new DownloadFooterBinding(view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for include_error_connection_fail is invalid. Received: "));
        }
        case  LAYOUT_INCLUDEERRORSERVICEFAIL: {
          if ("layout/include_error_service_fail_0".equals(tag)) {
            return new ErrorButtonsBinding(view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for include_error_service_fail is invalid. Received: "));
        }
        case  LAYOUT_INCLUDEERRORSYSTEMCHECK: {
          if ("layout/include_error_system_check_0".equals(tag)) {
            return new ErrorSystemCheckBinding(view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for include_error_system_check is invalid. Received: "));
        }
        case  LAYOUT_INCLUDEINTROOVERLAY: {
          if ("layout/include_intro_overlay_0".equals(tag)) {
            // SPLASH_IDS supplies the id positions. Slot 1 is the splash view passed to the
            // constructor, and slot 0 is an IgnoreTouchFrameLayout root.
            Object[] mappedViews = mapBindings(view, 2, null, SplashBinding.SPLASH_IDS);
            EBSiSplashView splashView = (EBSiSplashView) mappedViews[1];
            SplashBinding binding = new SplashBinding(null, view, splashView);
            binding.dirtyFlags = -1L;
            ((IgnoreTouchFrameLayout) mappedViews[0]).setTag(null);
            setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for include_intro_overlay is invalid. Received: "));
        }
        case  LAYOUT_INCLUDELOGINWEBVIEW: {
          if ("layout/include_login_webview_0".equals(tag)) {
            // Three slots with an include table: slot 1 is the WebViewHelperBaseBinding of the
            // included helper layout, and slot 2 is a WebView.
            Object[] mappedViews = mapBindings(view, 3, IncludeLoginWebviewBinding.includes, IncludeLoginWebviewBinding.viewsWithIds);
            WebView webView = (WebView) mappedViews[2];
            WebViewHelperBaseBinding helperBinding = (WebViewHelperBaseBinding) mappedViews[1];
            IncludeLoginWebviewBinding binding = new IncludeLoginWebviewBinding(null, view, helperBinding);
            binding.dirtyFlags = -1L;
            ((IgnoreTouchFrameLayout) mappedViews[0]).setTag(null);
            // The same null-guarded link as in the main layout. Here the included binding is read
            // from the includedBinding field that the constructor filled.
            ViewDataBinding included = binding.includedBinding;
            if (included != null) {
              setContainedBinding(binding, included);
            }
            setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for include_login_webview is invalid. Received: "));
        }
        case  LAYOUT_INCLUDEPOPUPWEBVIEW: {
          if ("layout/include_popup_webview_0".equals(tag)) {
            // Same three-slot layout as the login web view, but the root is an
            // IgnoreTouchConstraintLayout and the WebView is passed to the constructor too.
            Object[] mappedViews = mapBindings(view, 3, IncludePopupWebviewBinding.includes, IncludePopupWebviewBinding.viewsWithIds);
            WebView webView = (WebView) mappedViews[2];
            WebViewHelperBaseBinding helperBinding = (WebViewHelperBaseBinding) mappedViews[1];
            IncludePopupWebviewBinding binding = new IncludePopupWebviewBinding(null, view, webView, helperBinding);
            binding.dirtyFlags = -1L;
            ((IgnoreTouchConstraintLayout) mappedViews[0]).setTag(null);
            ViewDataBinding included = binding.includedBinding;
            if (included != null) {
              setContainedBinding(binding, included);
            }
            setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for include_popup_webview is invalid. Received: "));
        }
        case  LAYOUT_INCLUDEPOPUPWEBVIEW2: {
          if ("layout/include_popup_webview2_0".equals(tag)) {
            // Matches the previous case slot for slot, differing only in the binding class and the
            // expected tag.
            Object[] mappedViews = mapBindings(view, 3, IncludePopupWebview2Binding.includes, IncludePopupWebview2Binding.viewsWithIds);
            WebView webView = (WebView) mappedViews[2];
            WebViewHelperBaseBinding helperBinding = (WebViewHelperBaseBinding) mappedViews[1];
            IncludePopupWebview2Binding binding = new IncludePopupWebview2Binding(null, view, webView, helperBinding);
            binding.dirtyFlags = -1L;
            ((IgnoreTouchConstraintLayout) mappedViews[0]).setTag(null);
            ViewDataBinding included = binding.includedBinding;
            if (included != null) {
              setContainedBinding(binding, included);
            }
            setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for include_popup_webview2 is invalid. Received: "));
        }
        case  LAYOUT_INCLUDEPRIMARYLOADING: {
          if ("layout/include_primary_loading_0".equals(tag)) {
            // Passes an include table but a null id table, so only the root and the single
            // included helper binding are collected into the two slots.
            Object[] mappedViews = mapBindings(view, 2, IncludePrimaryLoadingBinding.includes, null);
            WebViewHelperBaseBinding helperBinding = (WebViewHelperBaseBinding) mappedViews[1];
            IncludePrimaryLoadingBinding binding = new IncludePrimaryLoadingBinding(null, view, helperBinding);
            binding.dirtyFlags = -1L;
            ((FrameLayout) mappedViews[0]).setTag(null);
            ViewDataBinding included = binding.includedBinding;
            if (included != null) {
              setContainedBinding(binding, included);
            }
            setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for include_primary_loading is invalid. Received: "));
        }
        case  LAYOUT_INCLUDEPRIMARYWEBVIEW: {
          if ("layout/include_primary_webview_0".equals(tag)) {
            // Three slots: the root IgnoreTouchFrameLayout, the included helper binding in slot 1
            // and the WebView in slot 2.
            Object[] mappedViews = mapBindings(view, 3, IncludePrimaryWebviewBinding.includes, IncludePrimaryWebviewBinding.viewsWithIds);
            WebView webView = (WebView) mappedViews[2];
            WebViewHelperBaseBinding helperBinding = (WebViewHelperBaseBinding) mappedViews[1];
            IncludePrimaryWebviewBinding binding = new IncludePrimaryWebviewBinding(null, view, webView, helperBinding);
            binding.dirtyFlags = -1L;
            ((IgnoreTouchFrameLayout) mappedViews[0]).setTag(null);
            ViewDataBinding included = binding.includedBinding;
            if (included != null) {
              setContainedBinding(binding, included);
            }
            setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for include_primary_webview is invalid. Received: "));
        }
        case  LAYOUT_INCLUDESHOWPERMISSION: {
          if ("layout/include_show_permission_0".equals(tag)) {
            // Two slots: the ConstraintLayout root and the button in slot 1.
            Object[] mappedViews = mapBindings(view, 2, null, ConfirmBinding.sViewsWithIds);
            Button button = (Button) mappedViews[1];
            ConfirmBinding binding = new ConfirmBinding(null, view, button);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for include_show_permission is invalid. Received: "));
        }
        case  LAYOUT_INCLUDESHOWPERMISSION2: {
          if ("layout/include_show_permission2_0".equals(tag)) {
            // Same two-slot form as the previous case, resolved through
            // ConfirmButtonBinding.sViewsWithIds.
            Object[] mappedViews = mapBindings(view, 2, null, ConfirmButtonBinding.sViewsWithIds);
            Button button = (Button) mappedViews[1];
            ConfirmButtonBinding binding = new ConfirmButtonBinding(null, view, button);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for include_show_permission2 is invalid. Received: "));
        }
        case  LAYOUT_INCLUDETOPAPPBAR: {
          if ("layout/include_top_app_bar_0".equals(tag)) {
            return new ItemViewBinding(view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for include_top_app_bar is invalid. Received: "));
        }
        case  LAYOUT_INCLUDETOPTITLEBAR: {
          if ("layout/include_top_title_bar_0".equals(tag)) {
            return new ButtonBarBinding(view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for include_top_title_bar is invalid. Received: "));
        }
        case  LAYOUT_INCLUDEWEBVIEWHELPER: {
          if ("layout/include_webview_helper_0".equals(tag)) {
            // Four slots. The three views in slots 3, 1 and 2 are passed to the constructor in
            // that order.
            Object[] mappedViews = mapBindings(view, 4, null, WebViewHelperBinding.sViewsWithIds);
            IgnoreTouchLinearLayout touchLinearLayout = (IgnoreTouchLinearLayout) mappedViews[3];
            FrameLayout frame = (FrameLayout) mappedViews[1];
            IgnoreTouchFrameLayout touchFrame = (IgnoreTouchFrameLayout) mappedViews[2];
            WebViewHelperBinding binding = new WebViewHelperBinding(null, view, touchLinearLayout, frame, touchFrame);
            // This binding class names its flag field mDirtyFlags. Setting all bits of -1L has the
            // same effect as dirtyFlags in the other cases.
            binding.mDirtyFlags = -1L;
            ((FrameLayout) mappedViews[0]).setTag(null);
            setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for include_webview_helper is invalid. Received: "));
        }
        case  LAYOUT_MENUMAIN: {
          if ("layout/menu_main_0".equals(tag)) {
            // Seven slots resolved through MainMenuBindingImpl.viewIdIndexes. All six non-root
            // views, slots 1 to 6, are passed to the constructor.
            Object[] mappedViews = mapBindings(view, 7, null, MainMenuBindingImpl.viewIdIndexes);
            LinearLayout fifthLayout = (LinearLayout) mappedViews[5];
            LinearLayout secondLayout = (LinearLayout) mappedViews[2];
            LinearLayout fourthLayout = (LinearLayout) mappedViews[4];
            LinearLayout sixthLayout = (LinearLayout) mappedViews[6];
            ImageView imageView = (ImageView) mappedViews[3];
            View firstView = (View) mappedViews[1];
            MainMenuBindingImpl binding = new MainMenuBindingImpl(null, view, fifthLayout, secondLayout, fourthLayout, sixthLayout, imageView, firstView);
            binding.dirtyFlags = -1L;
            ((LinearLayout) mappedViews[0]).setTag(null);
            setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for menu_main is invalid. Received: "));
        }
      }
    }
    // Reached only for layout ids missing from layoutIdToIndex. A null result lets the mapper that
    // combines this one with its dependencies try the next one.
    return null;
  }

  /**
   * Answers the layout id for a root tag "layout/<name>_0" (DataBindingUtil.bind on an inflated
   * view), 0 for a tag this mapper does not know.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map lookup, so a view without a tag yields 0 just like an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The value is kept boxed so a miss can be told apart. Unboxing a null Integer directly would
    // throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The app's BR names are not kept; the merged mapper asks the library's mapper next.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * The map lives in a nested class, so its table is filled only when sKeys is first read, by a
   * getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Filled with 32 entries. Under HashMap's default load factor of 0.75, a capacity of 32 gives
     * a threshold of 24, so the table grows once while it is being filled.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Each key is the tag the getDataBinder switch checks for the same layout. A key and its
      // case string must match exactly, or a correctly inflated view fails with
      // IllegalArgumentException.
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_crop_image_0", R.layout.activity_crop_image);
      sKeys.put("layout/activity_download_mp3_fileinfo_0", R.layout.activity_download_mp3_fileinfo);
      sKeys.put("layout/activity_download_path_setting_0", R.layout.activity_download_path_setting);
      sKeys.put("layout/activity_download_subject_0", R.layout.activity_download_subject);
      sKeys.put("layout/activity_download_vod_fileinfo_0", R.layout.activity_download_vod_fileinfo);
      sKeys.put("layout/activity_error_0", R.layout.activity_error);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_popup_web_view_0", R.layout.activity_popup_web_view);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/dialog_default_alert_0", R.layout.dialog_default_alert);
      sKeys.put("layout/dialog_default_input_0", R.layout.dialog_default_input);
      sKeys.put("layout/dialog_webview_0", R.layout.dialog_webview);
      sKeys.put("layout/download_fileinfo_mp3_listitem_0", R.layout.download_fileinfo_mp3_listitem);
      sKeys.put("layout/download_fileinfo_vod_listitem_0", R.layout.download_fileinfo_vod_listitem);
      sKeys.put("layout/download_lesson_listitem_0", R.layout.download_lesson_listitem);
      sKeys.put("layout/download_subject_listitem_0", R.layout.download_subject_listitem);
      sKeys.put("layout/include_error_connection_fail_0", R.layout.include_error_connection_fail);
      sKeys.put("layout/include_error_service_fail_0", R.layout.include_error_service_fail);
      sKeys.put("layout/include_error_system_check_0", R.layout.include_error_system_check);
      sKeys.put("layout/include_intro_overlay_0", R.layout.include_intro_overlay);
      sKeys.put("layout/include_login_webview_0", R.layout.include_login_webview);
      sKeys.put("layout/include_popup_webview_0", R.layout.include_popup_webview);
      sKeys.put("layout/include_popup_webview2_0", R.layout.include_popup_webview2);
      sKeys.put("layout/include_primary_loading_0", R.layout.include_primary_loading);
      sKeys.put("layout/include_primary_webview_0", R.layout.include_primary_webview);
      sKeys.put("layout/include_show_permission_0", R.layout.include_show_permission);
      sKeys.put("layout/include_show_permission2_0", R.layout.include_show_permission2);
      sKeys.put("layout/include_top_app_bar_0", R.layout.include_top_app_bar);
      sKeys.put("layout/include_top_title_bar_0", R.layout.include_top_title_bar);
      sKeys.put("layout/include_webview_helper_0", R.layout.include_webview_helper);
      sKeys.put("layout/menu_main_0", R.layout.menu_main);
    }
  }

  /**
   * The local indices start at 1 because layoutIdToIndex returns 0 for missing ids, and 0 must
   * keep meaning "not handled here".
   */
  private static final int LAYOUT_ACTIVITYCAMERA = 1;

  private static final int LAYOUT_ACTIVITYCROPIMAGE = 2;

  private static final int LAYOUT_ACTIVITYDOWNLOADMP3FILEINFO = 3;

  private static final int LAYOUT_ACTIVITYDOWNLOADPATHSETTING = 4;

  private static final int LAYOUT_ACTIVITYDOWNLOADSUBJECT = 5;

  private static final int LAYOUT_ACTIVITYDOWNLOADVODFILEINFO = 6;

  private static final int LAYOUT_ACTIVITYERROR = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYPOPUPWEBVIEW = 9;

  private static final int LAYOUT_ACTIVITYSETTING = 10;

  private static final int LAYOUT_DIALOGDEFAULTALERT = 11;

  private static final int LAYOUT_DIALOGDEFAULTINPUT = 12;

  private static final int LAYOUT_DIALOGWEBVIEW = 13;

  private static final int LAYOUT_DOWNLOADFILEINFOMP3LISTITEM = 14;

  private static final int LAYOUT_DOWNLOADFILEINFOVODLISTITEM = 15;

  private static final int LAYOUT_DOWNLOADLESSONLISTITEM = 16;

  private static final int LAYOUT_DOWNLOADSUBJECTLISTITEM = 17;

  private static final int LAYOUT_INCLUDEERRORCONNECTIONFAIL = 18;

  private static final int LAYOUT_INCLUDEERRORSERVICEFAIL = 19;

  private static final int LAYOUT_INCLUDEERRORSYSTEMCHECK = 20;

  private static final int LAYOUT_INCLUDEINTROOVERLAY = 21;

  private static final int LAYOUT_INCLUDELOGINWEBVIEW = 22;

  private static final int LAYOUT_INCLUDEPOPUPWEBVIEW = 23;

  private static final int LAYOUT_INCLUDEPOPUPWEBVIEW2 = 24;

  private static final int LAYOUT_INCLUDEPRIMARYLOADING = 25;

  private static final int LAYOUT_INCLUDEPRIMARYWEBVIEW = 26;

  private static final int LAYOUT_INCLUDESHOWPERMISSION = 27;

  private static final int LAYOUT_INCLUDESHOWPERMISSION2 = 28;

  private static final int LAYOUT_INCLUDETOPAPPBAR = 29;

  private static final int LAYOUT_INCLUDETOPTITLEBAR = 30;

  private static final int LAYOUT_INCLUDEWEBVIEWHELPER = 31;

  /**
   * The highest index, 32, equals the number of entries in both lookup tables.
   */
  private static final int LAYOUT_MENUMAIN = 32;

  // Maps layout resource ids to the local layout indices above.
  public static final SparseIntArray layoutIdToIndex;

  static {
    // Sized for exactly the 32 entries put below.
    layoutIdToIndex = new SparseIntArray(32);
    // Each put pairs a resource id with its case label. Putting the same resource id twice would
    // keep only the later index.
    layoutIdToIndex.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    layoutIdToIndex.put(R.layout.activity_crop_image, LAYOUT_ACTIVITYCROPIMAGE);
    layoutIdToIndex.put(R.layout.activity_download_mp3_fileinfo, LAYOUT_ACTIVITYDOWNLOADMP3FILEINFO);
    layoutIdToIndex.put(R.layout.activity_download_path_setting, LAYOUT_ACTIVITYDOWNLOADPATHSETTING);
    layoutIdToIndex.put(R.layout.activity_download_subject, LAYOUT_ACTIVITYDOWNLOADSUBJECT);
    layoutIdToIndex.put(R.layout.activity_download_vod_fileinfo, LAYOUT_ACTIVITYDOWNLOADVODFILEINFO);
    layoutIdToIndex.put(R.layout.activity_error, LAYOUT_ACTIVITYERROR);
    layoutIdToIndex.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIdToIndex.put(R.layout.activity_popup_web_view, LAYOUT_ACTIVITYPOPUPWEBVIEW);
    layoutIdToIndex.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutIdToIndex.put(R.layout.dialog_default_alert, LAYOUT_DIALOGDEFAULTALERT);
    layoutIdToIndex.put(R.layout.dialog_default_input, LAYOUT_DIALOGDEFAULTINPUT);
    layoutIdToIndex.put(R.layout.dialog_webview, LAYOUT_DIALOGWEBVIEW);
    layoutIdToIndex.put(R.layout.download_fileinfo_mp3_listitem, LAYOUT_DOWNLOADFILEINFOMP3LISTITEM);
    layoutIdToIndex.put(R.layout.download_fileinfo_vod_listitem, LAYOUT_DOWNLOADFILEINFOVODLISTITEM);
    layoutIdToIndex.put(R.layout.download_lesson_listitem, LAYOUT_DOWNLOADLESSONLISTITEM);
    layoutIdToIndex.put(R.layout.download_subject_listitem, LAYOUT_DOWNLOADSUBJECTLISTITEM);
    layoutIdToIndex.put(R.layout.include_error_connection_fail, LAYOUT_INCLUDEERRORCONNECTIONFAIL);
    layoutIdToIndex.put(R.layout.include_error_service_fail, LAYOUT_INCLUDEERRORSERVICEFAIL);
    layoutIdToIndex.put(R.layout.include_error_system_check, LAYOUT_INCLUDEERRORSYSTEMCHECK);
    layoutIdToIndex.put(R.layout.include_intro_overlay, LAYOUT_INCLUDEINTROOVERLAY);
    layoutIdToIndex.put(R.layout.include_login_webview, LAYOUT_INCLUDELOGINWEBVIEW);
    layoutIdToIndex.put(R.layout.include_popup_webview, LAYOUT_INCLUDEPOPUPWEBVIEW);
    layoutIdToIndex.put(R.layout.include_popup_webview2, LAYOUT_INCLUDEPOPUPWEBVIEW2);
    layoutIdToIndex.put(R.layout.include_primary_loading, LAYOUT_INCLUDEPRIMARYLOADING);
    layoutIdToIndex.put(R.layout.include_primary_webview, LAYOUT_INCLUDEPRIMARYWEBVIEW);
    layoutIdToIndex.put(R.layout.include_show_permission, LAYOUT_INCLUDESHOWPERMISSION);
    layoutIdToIndex.put(R.layout.include_show_permission2, LAYOUT_INCLUDESHOWPERMISSION2);
    layoutIdToIndex.put(R.layout.include_top_app_bar, LAYOUT_INCLUDETOPAPPBAR);
    layoutIdToIndex.put(R.layout.include_top_title_bar, LAYOUT_INCLUDETOPTITLEBAR);
    layoutIdToIndex.put(R.layout.include_webview_helper, LAYOUT_INCLUDEWEBVIEWHELPER);
    layoutIdToIndex.put(R.layout.menu_main, LAYOUT_MENUMAIN);
  }
}
