/*
 * Turns the root view of an inflated layout into the binding object for that layout, and answers
 * the reverse lookups that the data-binding runtime asks of a mapper. A layout resource id is
 * first narrowed through a sparse table to a local number from 1 to 29, which selects one switch
 * case. That case compares the root view's tag with the single tag string it accepts, then builds
 * the matching binding class or throws. Tag strings map back to layout ids through a second table,
 * and small integer binding ids map to property names through a third. The layout table, the
 * switch cases and the tag table must list the same layouts with the same tag strings, because
 * each lookup relies on the others.
 */
package app.talrivik;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.talrivik.databinding.ActivityAppBindingImpl;
import app.talrivik.databinding.ActivitySplashBindingImpl;
import app.talrivik.databinding.FragmentAboutBindingImpl;
import app.talrivik.databinding.FragmentActionImageBindingImpl;
import app.talrivik.databinding.FragmentActionPdfBindingImpl;
import app.talrivik.databinding.FragmentActionPresentBindingImpl;
import app.talrivik.databinding.FragmentActionVideoBindingImpl;
import app.talrivik.databinding.FragmentActionWebsiteBindingImpl;
import app.talrivik.databinding.FragmentActionYoutubeBindingImpl;
import app.talrivik.databinding.FragmentActionYtPlaylistBindingImpl;
import app.talrivik.databinding.FragmentNotificationBindingImpl;
import app.talrivik.databinding.FragmentTheme0BindingImpl;
import app.talrivik.databinding.FragmentTheme1BindingImpl;
import app.talrivik.databinding.FragmentTheme2BindingImpl;
import app.talrivik.databinding.FragmentTheme3BindingImpl;
import app.talrivik.databinding.FragmentTheme4BindingImpl;
import app.talrivik.databinding.FragmentTheme5BindingImpl;
import app.talrivik.databinding.ItemAboutContentViewListBindingImpl;
import app.talrivik.databinding.ItemAboutHeaderViewListBindingImpl;
import app.talrivik.databinding.ItemActionPresentViewListBindingImpl;
import app.talrivik.databinding.ItemActionYoutubeViewListBindingImpl;
import app.talrivik.databinding.ItemActionYtPlaylistViewListBindingImpl;
import app.talrivik.databinding.ItemNotificationViewListBindingImpl;
import app.talrivik.databinding.ItemTheme0ViewPagerBindingImpl;
import app.talrivik.databinding.ItemTheme1ViewListBindingImpl;
import app.talrivik.databinding.ItemTheme3ViewListBindingImpl;
import app.talrivik.databinding.ItemTheme4ViewListBindingImpl;
import app.talrivik.databinding.ItemTheme5ViewListBindingImpl;
import app.talrivik.databinding.SlideNavMenuHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Covers only the layouts listed here; any other layout id falls through every method to null or
 * 0, and collectDependencies names the two further mappers that sit beside this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers begin at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not ours"; a layout given 0 could never be bound. Each number must
   * be distinct and must appear once in the lookup below and once in the switch.
   */
  private static final int LAYOUT_ACTIVITYAPP = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_FRAGMENTABOUT = 3;

  private static final int LAYOUT_FRAGMENTACTIONIMAGE = 4;

  private static final int LAYOUT_FRAGMENTACTIONPDF = 5;

  private static final int LAYOUT_FRAGMENTACTIONPRESENT = 6;

  private static final int LAYOUT_FRAGMENTACTIONVIDEO = 7;

  private static final int LAYOUT_FRAGMENTACTIONWEBSITE = 8;

  private static final int LAYOUT_FRAGMENTACTIONYOUTUBE = 9;

  private static final int LAYOUT_FRAGMENTACTIONYTPLAYLIST = 10;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 11;

  private static final int LAYOUT_FRAGMENTTHEME0 = 12;

  private static final int LAYOUT_FRAGMENTTHEME1 = 13;

  private static final int LAYOUT_FRAGMENTTHEME2 = 14;

  private static final int LAYOUT_FRAGMENTTHEME3 = 15;

  private static final int LAYOUT_FRAGMENTTHEME4 = 16;

  private static final int LAYOUT_FRAGMENTTHEME5 = 17;

  private static final int LAYOUT_ITEMABOUTCONTENTVIEWLIST = 18;

  private static final int LAYOUT_ITEMABOUTHEADERVIEWLIST = 19;

  private static final int LAYOUT_ITEMACTIONPRESENTVIEWLIST = 20;

  private static final int LAYOUT_ITEMACTIONYOUTUBEVIEWLIST = 21;

  private static final int LAYOUT_ITEMACTIONYTPLAYLISTVIEWLIST = 22;

  private static final int LAYOUT_ITEMNOTIFICATIONVIEWLIST = 23;

  private static final int LAYOUT_ITEMTHEME0VIEWPAGER = 24;

  private static final int LAYOUT_ITEMTHEME1VIEWLIST = 25;

  private static final int LAYOUT_ITEMTHEME3VIEWLIST = 26;

  private static final int LAYOUT_ITEMTHEME4VIEWLIST = 27;

  private static final int LAYOUT_ITEMTHEME5VIEWLIST = 28;

  /**
   * This is the highest local number, and the lookup capacity of 29 below matches this count,
   * though a SparseIntArray grows if more entries are put.
   */
  private static final int LAYOUT_SLIDENAVMENUHEADER = 29;

  /**
   * Keyed by the platform's layout resource id and valued by the local numbers above; it is filled
   * once in the static block and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each put pairs a resource id with its local number. A layout left out here is never matched
    // by the switch even if its case exists, because the lookup returns 0 first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app, LAYOUT_ACTIVITYAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_action_image, LAYOUT_FRAGMENTACTIONIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_action_pdf, LAYOUT_FRAGMENTACTIONPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_action_present, LAYOUT_FRAGMENTACTIONPRESENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_action_video, LAYOUT_FRAGMENTACTIONVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_action_website, LAYOUT_FRAGMENTACTIONWEBSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_action_youtube, LAYOUT_FRAGMENTACTIONYOUTUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_action_yt_playlist, LAYOUT_FRAGMENTACTIONYTPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme_0, LAYOUT_FRAGMENTTHEME0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme_1, LAYOUT_FRAGMENTTHEME1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme_2, LAYOUT_FRAGMENTTHEME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme_3, LAYOUT_FRAGMENTTHEME3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme_4, LAYOUT_FRAGMENTTHEME4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme_5, LAYOUT_FRAGMENTTHEME5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_about_content_view_list, LAYOUT_ITEMABOUTCONTENTVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_about_header_view_list, LAYOUT_ITEMABOUTHEADERVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_present_view_list, LAYOUT_ITEMACTIONPRESENTVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_youtube_view_list, LAYOUT_ITEMACTIONYOUTUBEVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_yt_playlist_view_list, LAYOUT_ITEMACTIONYTPLAYLISTVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_view_list, LAYOUT_ITEMNOTIFICATIONVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theme_0_view_pager, LAYOUT_ITEMTHEME0VIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theme_1_view_list, LAYOUT_ITEMTHEME1VIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theme_3_view_list, LAYOUT_ITEMTHEME3VIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theme_4_view_list, LAYOUT_ITEMTHEME4VIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theme_5_view_list, LAYOUT_ITEMTHEME5VIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slide_nav_menu_header, LAYOUT_SLIDENAVMENUHEADER);
  }

  /**
   * Resolves layoutId to a local number, checks the root view's tag and returns a new binding for
   * that view. For example, R.layout.fragment_theme_2 gives 14; case LAYOUT_FRAGMENTTHEME2 then
   * accepts only the tag "layout/fragment_theme_2_0" and returns a FragmentTheme2BindingImpl built
   * from component and view. A layout not in the table returns null without touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A miss yields 0 rather than throwing, which is what the > 0 test below relies on.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a view of an unknown layout may carry any tag
      // or none.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to its variant, so this fails with
      // a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, and numbers 1 to 29 each have a case, so no
      // value from the table above leaves the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPP: {
          // Calling equals on the literal accepts a tag of any type; only a String with exactly
          // this text matches, so a tag that holds some other object fails here.
          if ("layout/activity_app_0".equals(tag)) {
            return new ActivityAppBindingImpl(component, view);
          }
          // A non-matching tag ends the lookup with an IllegalArgumentException that includes the
          // received tag; no other case is tried, even if the tag text belongs to a different
          // layout.
          throw new IllegalArgumentException("The tag for activity_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIONIMAGE: {
          if ("layout/fragment_action_image_0".equals(tag)) {
            return new FragmentActionImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_action_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIONPDF: {
          if ("layout/fragment_action_pdf_0".equals(tag)) {
            return new FragmentActionPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_action_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIONPRESENT: {
          if ("layout/fragment_action_present_0".equals(tag)) {
            return new FragmentActionPresentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_action_present is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIONVIDEO: {
          if ("layout/fragment_action_video_0".equals(tag)) {
            return new FragmentActionVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_action_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIONWEBSITE: {
          if ("layout/fragment_action_website_0".equals(tag)) {
            return new FragmentActionWebsiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_action_website is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIONYOUTUBE: {
          if ("layout/fragment_action_youtube_0".equals(tag)) {
            return new FragmentActionYoutubeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_action_youtube is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIONYTPLAYLIST: {
          if ("layout/fragment_action_yt_playlist_0".equals(tag)) {
            return new FragmentActionYtPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_action_yt_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        // Theme fragments 0 to 5 take numbers 12 to 17, in the same order as their constants, each
        // with its own tag literal.
        case  LAYOUT_FRAGMENTTHEME0: {
          if ("layout/fragment_theme_0_0".equals(tag)) {
            return new FragmentTheme0BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme_0 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEME1: {
          if ("layout/fragment_theme_1_0".equals(tag)) {
            return new FragmentTheme1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEME2: {
          if ("layout/fragment_theme_2_0".equals(tag)) {
            return new FragmentTheme2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEME3: {
          if ("layout/fragment_theme_3_0".equals(tag)) {
            return new FragmentTheme3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEME4: {
          if ("layout/fragment_theme_4_0".equals(tag)) {
            return new FragmentTheme4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme_4 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEME5: {
          if ("layout/fragment_theme_5_0".equals(tag)) {
            return new FragmentTheme5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme_5 is invalid. Received: " + tag);
        }
        // The remaining cases, numbers 18 to 29, follow the same check-then-build shape for the
        // item and header layouts.
        case  LAYOUT_ITEMABOUTCONTENTVIEWLIST: {
          if ("layout/item_about_content_view_list_0".equals(tag)) {
            return new ItemAboutContentViewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_about_content_view_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMABOUTHEADERVIEWLIST: {
          if ("layout/item_about_header_view_list_0".equals(tag)) {
            return new ItemAboutHeaderViewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_about_header_view_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONPRESENTVIEWLIST: {
          if ("layout/item_action_present_view_list_0".equals(tag)) {
            return new ItemActionPresentViewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_present_view_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONYOUTUBEVIEWLIST: {
          if ("layout/item_action_youtube_view_list_0".equals(tag)) {
            return new ItemActionYoutubeViewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_youtube_view_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONYTPLAYLISTVIEWLIST: {
          if ("layout/item_action_yt_playlist_view_list_0".equals(tag)) {
            return new ItemActionYtPlaylistViewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_yt_playlist_view_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONVIEWLIST: {
          if ("layout/item_notification_view_list_0".equals(tag)) {
            return new ItemNotificationViewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_view_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEME0VIEWPAGER: {
          if ("layout/item_theme_0_view_pager_0".equals(tag)) {
            return new ItemTheme0ViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theme_0_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEME1VIEWLIST: {
          if ("layout/item_theme_1_view_list_0".equals(tag)) {
            return new ItemTheme1ViewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theme_1_view_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEME3VIEWLIST: {
          if ("layout/item_theme_3_view_list_0".equals(tag)) {
            return new ItemTheme3ViewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theme_3_view_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEME4VIEWLIST: {
          if ("layout/item_theme_4_view_list_0".equals(tag)) {
            return new ItemTheme4ViewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theme_4_view_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEME5VIEWLIST: {
          if ("layout/item_theme_5_view_list_0".equals(tag)) {
            return new ItemTheme5ViewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theme_5_view_list is invalid. Received: " + tag);
        }
        // This is the last case, number 29. A layout added later needs its own case here with its
        // own tag literal, as well as entries in both lookup tables.
        case  LAYOUT_SLIDENAVMENUHEADER: {
          if ("layout/slide_nav_menu_header_0".equals(tag)) {
            return new SlideNavMenuHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slide_nav_menu_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup; null tells the caller that this mapper
    // has no binding for the layout.
    return null;
  }

  /**
   * Handles the form that receives several root views for one layout. A null or empty array, or an
   * unknown layout, gives null. For a known layout it only checks that the first view has a tag
   * and then also returns null, since no case here builds a binding from an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guarding first keeps views[0] below from throwing on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so callers get null for all inputs.
    return null;
  }

  /**
   * Works in the reverse direction of the tag checks: maps a root view's tag text to the layout
   * resource id it belongs to, for example "layout/fragment_about_0" to R.layout.fragment_about.
   * Unknown or null tags give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 here without loading InnerLayoutIdLookup at all.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so the tag table is built on
    // the first non-null call. The Integer is unboxed only after the null check, which avoids a
    // NullPointerException for unknown tags.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its property name, for example 1 to "viewModel" and 3 to
   * "color". Ids outside 0 to 4 return null, because SparseArray.get returns null for missing
   * keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers whose layouts and ids this one does not cover. A new ArrayList is
   * built on each call, so a caller that changes the list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper of the data-binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the MVVM library package that this app compiles against.
    result.add(new com.melrolia.library.mvvmlibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table in its own class, so the table is built only when
   * convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Keys run from 0 to 4 without gaps; 0 maps to "_all" and the rest each map to a single
      // property name.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "data");
      sKeys.put(3, "color");
      sKeys.put(4, "colorSecondary");
    }
  }

  /**
   * A nested holder that gives the same lazy build as InnerBrLookup; only getLayoutId reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares against, and values are the
     * layout resource ids also used as keys of INTERNAL_LAYOUT_ID_LOOKUP. If a key's text differs
     * from its switch literal, getLayoutId succeeds while getDataBinder throws for the same view.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Every key ends in _0, which matches the single variant each switch case accepts.
      sKeys.put("layout/activity_app_0", R.layout.activity_app);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_action_image_0", R.layout.fragment_action_image);
      sKeys.put("layout/fragment_action_pdf_0", R.layout.fragment_action_pdf);
      sKeys.put("layout/fragment_action_present_0", R.layout.fragment_action_present);
      sKeys.put("layout/fragment_action_video_0", R.layout.fragment_action_video);
      sKeys.put("layout/fragment_action_website_0", R.layout.fragment_action_website);
      sKeys.put("layout/fragment_action_youtube_0", R.layout.fragment_action_youtube);
      sKeys.put("layout/fragment_action_yt_playlist_0", R.layout.fragment_action_yt_playlist);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_theme_0_0", R.layout.fragment_theme_0);
      sKeys.put("layout/fragment_theme_1_0", R.layout.fragment_theme_1);
      sKeys.put("layout/fragment_theme_2_0", R.layout.fragment_theme_2);
      sKeys.put("layout/fragment_theme_3_0", R.layout.fragment_theme_3);
      sKeys.put("layout/fragment_theme_4_0", R.layout.fragment_theme_4);
      sKeys.put("layout/fragment_theme_5_0", R.layout.fragment_theme_5);
      sKeys.put("layout/item_about_content_view_list_0", R.layout.item_about_content_view_list);
      sKeys.put("layout/item_about_header_view_list_0", R.layout.item_about_header_view_list);
      sKeys.put("layout/item_action_present_view_list_0", R.layout.item_action_present_view_list);
      sKeys.put("layout/item_action_youtube_view_list_0", R.layout.item_action_youtube_view_list);
      sKeys.put("layout/item_action_yt_playlist_view_list_0", R.layout.item_action_yt_playlist_view_list);
      sKeys.put("layout/item_notification_view_list_0", R.layout.item_notification_view_list);
      sKeys.put("layout/item_theme_0_view_pager_0", R.layout.item_theme_0_view_pager);
      sKeys.put("layout/item_theme_1_view_list_0", R.layout.item_theme_1_view_list);
      sKeys.put("layout/item_theme_3_view_list_0", R.layout.item_theme_3_view_list);
      sKeys.put("layout/item_theme_4_view_list_0", R.layout.item_theme_4_view_list);
      sKeys.put("layout/item_theme_5_view_list_0", R.layout.item_theme_5_view_list);
      sKeys.put("layout/slide_nav_menu_header_0", R.layout.slide_nav_menu_header);
    }
  }
}
