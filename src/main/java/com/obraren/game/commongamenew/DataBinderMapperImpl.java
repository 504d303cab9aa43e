/*
 * Maps Android layout resource ids and root-view tags to this module's generated data-binding
 * classes for 26 layouts. A static table turns each R.layout id into a local number from 1 to 26.
 * getDataBinder switches on that number, checks the root view's tag against a string from
 * leiting.huren, and builds the matching binding implementation. getLayoutId works the other way,
 * from a tag string to a layout id, through the nested LayoutIds map, and convertBrIdToString
 * reads names from BrNames. collectDependencies lists other mappers the data-binding runtime can
 * consult for layouts this table lacks; all tables are filled once in static initializers and only
 * read afterwards.
 */
package com.obraren.game.commongamenew;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obraren.game.commongamenew.databinding.ActivityBidSplashBindingImpl;
import com.obraren.game.commongamenew.databinding.ActivityCollectionBindingImpl;
import com.obraren.game.commongamenew.databinding.ActivityCombineFailBindingImpl;
import com.obraren.game.commongamenew.databinding.ActivityCombineResultBindingImpl;
import com.obraren.game.commongamenew.databinding.ActivityErrorCheckBindingImpl;
import com.obraren.game.commongamenew.databinding.ActivityGuideCameraBindingImpl;
import com.obraren.game.commongamenew.databinding.ActivityGuideCameraConfirmBindingImpl;
import com.obraren.game.commongamenew.databinding.ActivityGuideWaitLineBindingImpl;
import com.obraren.game.commongamenew.databinding.ActivityGuideWaitResultBindingImpl;
import com.obraren.game.commongamenew.databinding.ActivityModelDetailBindingImpl;
import com.obraren.game.commongamenew.databinding.ActivityPhotoConfirmBindingImpl;
import com.obraren.game.commongamenew.databinding.ActivityPhotoResultBindingImpl;
import com.obraren.game.commongamenew.databinding.ActivityPhotoWaitBindingImpl;
import com.obraren.game.commongamenew.databinding.ActivityProductionBindingImpl;
import com.obraren.game.commongamenew.databinding.ActivitySettingBindingImpl;
import com.obraren.game.commongamenew.databinding.ActivityTakePictureBindingImpl;
import com.obraren.game.commongamenew.databinding.ActivityWelcomeBindingImpl;
import com.obraren.game.commongamenew.databinding.DialogAdLoadingBindingImpl;
import com.obraren.game.commongamenew.databinding.DialogAlbumPermissionBindingImpl;
import com.obraren.game.commongamenew.databinding.DialogCameraPermissionBindingImpl;
import com.obraren.game.commongamenew.databinding.DialogSlideGuideBindingImpl;
import com.obraren.game.commongamenew.databinding.DialogVideoUnlockBindingImpl;
import com.obraren.game.commongamenew.databinding.FragmentAiCreateBindingImpl;
import com.obraren.game.commongamenew.databinding.FragmentMainBindingImpl;
import com.obraren.game.commongamenew.databinding.FragmentMineBindingImpl;
import com.obraren.game.commongamenew.databinding.FragmentModelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Unknown input takes the quiet path: an unknown layout yields null from getDataBinder, and an
 * unknown tag or BR id yields 0 or null. A null tag on a known layout's root view, or a tag
 * mismatch, ends in an exception instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, so 0
   * must stay free to mean a layout outside this module. Each constant must stay unique and have
   * exactly one case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYBIDSPLASH = 1;

  private static final int LAYOUT_ACTIVITYCOLLECTION = 2;

  private static final int LAYOUT_ACTIVITYCOMBINEFAIL = 3;

  private static final int LAYOUT_ACTIVITYCOMBINERESULT = 4;

  private static final int LAYOUT_ACTIVITYERRORCHECK = 5;

  private static final int LAYOUT_ACTIVITYGUIDECAMERA = 6;

  private static final int LAYOUT_ACTIVITYGUIDECAMERACONFIRM = 7;

  private static final int LAYOUT_ACTIVITYGUIDEWAITLINE = 8;

  private static final int LAYOUT_ACTIVITYGUIDEWAITRESULT = 9;

  private static final int LAYOUT_ACTIVITYMODELDETAIL = 10;

  private static final int LAYOUT_ACTIVITYPHOTOCONFIRM = 11;

  private static final int LAYOUT_ACTIVITYPHOTORESULT = 12;

  private static final int LAYOUT_ACTIVITYPHOTOWAIT = 13;

  private static final int LAYOUT_ACTIVITYPRODUCTION = 14;

  private static final int LAYOUT_ACTIVITYSETTING = 15;

  private static final int LAYOUT_ACTIVITYTAKEPICTURE = 16;

  private static final int LAYOUT_ACTIVITYWELCOME = 17;

  private static final int LAYOUT_DIALOGADLOADING = 18;

  private static final int LAYOUT_DIALOGALBUMPERMISSION = 19;

  private static final int LAYOUT_DIALOGCAMERAPERMISSION = 20;

  private static final int LAYOUT_DIALOGSLIDEGUIDE = 21;

  private static final int LAYOUT_DIALOGVIDEOUNLOCK = 22;

  private static final int LAYOUT_FRAGMENTAICREATE = 23;

  private static final int LAYOUT_FRAGMENTMAIN = 24;

  private static final int LAYOUT_FRAGMENTMINE = 25;

  private static final int LAYOUT_FRAGMENTMODEL = 26;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; the capacity of 26 equals
   * the number of entries put in the static block, so the array never has to grow while it is
   * filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // A layout added here also needs a case in getDataBinder and an entry in LayoutIds. A layout
    // put here without a case would fall through the switch, and getDataBinder would return null
    // for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bid_splash, LAYOUT_ACTIVITYBIDSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection, LAYOUT_ACTIVITYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_combine_fail, LAYOUT_ACTIVITYCOMBINEFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_combine_result, LAYOUT_ACTIVITYCOMBINERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_error_check, LAYOUT_ACTIVITYERRORCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_camera, LAYOUT_ACTIVITYGUIDECAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_camera_confirm, LAYOUT_ACTIVITYGUIDECAMERACONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_wait_line, LAYOUT_ACTIVITYGUIDEWAITLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_wait_result, LAYOUT_ACTIVITYGUIDEWAITRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_model_detail, LAYOUT_ACTIVITYMODELDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_confirm, LAYOUT_ACTIVITYPHOTOCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_result, LAYOUT_ACTIVITYPHOTORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_wait, LAYOUT_ACTIVITYPHOTOWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_production, LAYOUT_ACTIVITYPRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_picture, LAYOUT_ACTIVITYTAKEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ad_loading, LAYOUT_DIALOGADLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_album_permission, LAYOUT_DIALOGALBUMPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_camera_permission, LAYOUT_DIALOGCAMERAPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_slide_guide, LAYOUT_DIALOGSLIDEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_unlock, LAYOUT_DIALOGVIDEOUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_create, LAYOUT_FRAGMENTAICREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_model, LAYOUT_FRAGMENTMODEL);
  }

  /**
   * Returns the mappers whose layouts this module may also bind: the androidx base adapters mapper
   * and those in com.chad.library and com.relax.relaxbaseui. A new list with room for exactly
   * these three is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.relax.relaxbaseui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the name for a BR field id in BrNames. Only id 0 is registered, and SparseArray.get
   * yields null for any other id, so callers receive null for those.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrNames.names.get(localId);
    return tmpVal;
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.activity_setting looks up to
   * 15, the switch reaches LAYOUT_ACTIVITYSETTING, and if the view's tag equals the expected
   * string, an ActivitySettingBindingImpl is returned over that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A resource id that is not in the table gives 0, so the if is skipped and the method returns
    // null, leaving that layout to the dependency mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and checked for null before the switch. A view without a tag throws a
      // RuntimeException even before its layout's case is chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(leiting.huren(""));
      }
      // Every case follows one pattern: compare the tag with this layout's expected string, then
      // either return the binding or throw, so no case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBIDSPLASH: {
          // equals is called on the expected string, not on the tag, so a tag of another type
          // simply compares unequal and reaches the throw below instead of failing with a cast
          // error.
          if(leiting.huren("").equals(tag)) {
            return new ActivityBidSplashBindingImpl(bindingComponent, view);
          }
          // A mismatch means the view's tag and layoutId disagree; the message appends the actual
          // tag so the log shows which tag arrived.
          throw new IllegalArgumentException(leiting.huren("") + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTION: {
          if(leiting.huren("").equals(tag)) {
            return new ActivityCollectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(leiting.huren("") + tag);
        }
        case  LAYOUT_ACTIVITYCOMBINEFAIL: {
          if(leiting.huren("").equals(tag)) {
            return new ActivityCombineFailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(leiting.huren("") + tag);
        }
        case  LAYOUT_ACTIVITYCOMBINERESULT: {
          if(leiting.huren("").equals(tag)) {
            return new ActivityCombineResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(leiting.huren("") + tag);
        }
        case  LAYOUT_ACTIVITYERRORCHECK: {
          if(leiting.huren("").equals(tag)) {
            return new ActivityErrorCheckBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(leiting.huren("") + tag);
        }
        case  LAYOUT_ACTIVITYGUIDECAMERA: {
          if(leiting.huren("").equals(tag)) {
            return new ActivityGuideCameraBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(leiting.huren("") + tag);
        }
        case  LAYOUT_ACTIVITYGUIDECAMERACONFIRM: {
          if(leiting.huren("").equals(tag)) {
            return new ActivityGuideCameraConfirmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(leiting.huren("") + tag);
        }
        case  LAYOUT_ACTIVITYGUIDEWAITLINE: {
          if(leiting.huren("").equals(tag)) {
            return new ActivityGuideWaitLineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(leiting.huren("") + tag);
        }
        case  LAYOUT_ACTIVITYGUIDEWAITRESULT: {
          if(leiting.huren("").equals(tag)) {
            return new ActivityGuideWaitResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(leiting.huren("") + tag);
        }
        case  LAYOUT_ACTIVITYMODELDETAIL: {
          if(leiting.huren("").equals(tag)) {
            return new ActivityModelDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(leiting.huren("") + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOCONFIRM: {
          if(leiting.huren("").equals(tag)) {
            return new ActivityPhotoConfirmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(leiting.huren("") + tag);
        }
        case  LAYOUT_ACTIVITYPHOTORESULT: {
          if(leiting.huren("").equals(tag)) {
            return new ActivityPhotoResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(leiting.huren("") + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOWAIT: {
          if(leiting.huren("").equals(tag)) {
            return new ActivityPhotoWaitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(leiting.huren("") + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTION: {
          if(leiting.huren("").equals(tag)) {
            return new ActivityProductionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(leiting.huren("") + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if(leiting.huren("").equals(tag)) {
            return new ActivitySettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(leiting.huren("") + tag);
        }
        case  LAYOUT_ACTIVITYTAKEPICTURE: {
          if(leiting.huren("").equals(tag)) {
            return new ActivityTakePictureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(leiting.huren("") + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if(leiting.huren("").equals(tag)) {
            return new ActivityWelcomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(leiting.huren("") + tag);
        }
        case  LAYOUT_DIALOGADLOADING: {
          if(leiting.huren("").equals(tag)) {
            return new DialogAdLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(leiting.huren("") + tag);
        }
        case  LAYOUT_DIALOGALBUMPERMISSION: {
          if(leiting.huren("").equals(tag)) {
            return new DialogAlbumPermissionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(leiting.huren("") + tag);
        }
        case  LAYOUT_DIALOGCAMERAPERMISSION: {
          if(leiting.huren("").equals(tag)) {
            return new DialogCameraPermissionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(leiting.huren("") + tag);
        }
        case  LAYOUT_DIALOGSLIDEGUIDE: {
          if(leiting.huren("").equals(tag)) {
            return new DialogSlideGuideBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(leiting.huren("") + tag);
        }
        case  LAYOUT_DIALOGVIDEOUNLOCK: {
          if(leiting.huren("").equals(tag)) {
            return new DialogVideoUnlockBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(leiting.huren("") + tag);
        }
        case  LAYOUT_FRAGMENTAICREATE: {
          if(leiting.huren("").equals(tag)) {
            return new FragmentAiCreateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(leiting.huren("") + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if(leiting.huren("").equals(tag)) {
            return new FragmentMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(leiting.huren("") + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if(leiting.huren("").equals(tag)) {
            return new FragmentMineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(leiting.huren("") + tag);
        }
        case  LAYOUT_FRAGMENTMODEL: {
          if(leiting.huren("").equals(tag)) {
            return new FragmentModelBindingImpl(bindingComponent, view);
          }
          // Last of the 26 cases; LAYOUT_FRAGMENTMODEL is the highest local number, and any new
          // layout needs a constant, a lookup entry and a case like this one.
          throw new IllegalArgumentException(leiting.huren("") + tag);
        }
      }
    }
    // Reached only when the lookup returned 0: the lookup yields only 0 or a number from 1 to 26,
    // each of those numbers has a case, and each case returns or throws.
    return null;
  }

  /**
   * Turns a layout tag string into its R.layout id through LayoutIds. It returns 0 for a null tag
   * and for any tag not in the map. The first call loads the nested LayoutIds class, which runs
   * its static block.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null avoids a map lookup with a null key and gives the same 0 an unknown
    // tag gets.
    if (tag == null) {
      return 0;
    }
    // The map holds Integer values, so a missing key gives null. The check below turns that into 0
    // instead of unboxing null, which would throw a NullPointerException.
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a binding spread over several root views. It looks up the local number the same
   * way and requires a tag on the first view, but it has no case that builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method; a layout from another module skips the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(leiting.huren(""));
      }
    }
    // Every call that passes the null-tag check, or whose layout is not in the table, ends here
    // with null.
    return null;
  }

  /**
   * Holds the BR id names read by convertBrIdToString. Because it is a nested class, its table is
   * built on first access rather than when the outer mapper loads.
   */
  private static class BrNames {
    static final SparseArray<String> names = new SparseArray<String>(1);

    static {
      // Id 0 is the one entry, matching the capacity of 1 above.
      names.put(0, leiting.huren(""));
    }
  }

  /**
   * Reverse table from tag strings to R.layout ids, read only by getLayoutId. Its keys come from
   * leiting.huren, the same source as the tag strings getDataBinder compares against.
   */
  private static class LayoutIds {
    /**
     * An initial capacity of 26 rounds up to a 32-slot table with a resize threshold of 24 at the
     * default 0.75 load factor, so the 25th of the 26 puts below doubles it to 64 slots. The
     * argument is a sizing hint, not a limit.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(26);

    static {
      // Entries follow the same order as the INTERNAL_LAYOUT_ID_LOOKUP puts, one per layout, so
      // the two tables can be checked against each other line by line.
      layoutIds.put(leiting.huren(""), R.layout.activity_bid_splash);
      layoutIds.put(leiting.huren(""), R.layout.activity_collection);
      layoutIds.put(leiting.huren(""), R.layout.activity_combine_fail);
      layoutIds.put(leiting.huren(""), R.layout.activity_combine_result);
      layoutIds.put(leiting.huren(""), R.layout.activity_error_check);
      layoutIds.put(leiting.huren(""), R.layout.activity_guide_camera);
      layoutIds.put(leiting.huren(""), R.layout.activity_guide_camera_confirm);
      layoutIds.put(leiting.huren(""), R.layout.activity_guide_wait_line);
      layoutIds.put(leiting.huren(""), R.layout.activity_guide_wait_result);
      layoutIds.put(leiting.huren(""), R.layout.activity_model_detail);
      layoutIds.put(leiting.huren(""), R.layout.activity_photo_confirm);
      layoutIds.put(leiting.huren(""), R.layout.activity_photo_result);
      layoutIds.put(leiting.huren(""), R.layout.activity_photo_wait);
      layoutIds.put(leiting.huren(""), R.layout.activity_production);
      layoutIds.put(leiting.huren(""), R.layout.activity_setting);
      layoutIds.put(leiting.huren(""), R.layout.activity_take_picture);
      layoutIds.put(leiting.huren(""), R.layout.activity_welcome);
      layoutIds.put(leiting.huren(""), R.layout.dialog_ad_loading);
      layoutIds.put(leiting.huren(""), R.layout.dialog_album_permission);
      layoutIds.put(leiting.huren(""), R.layout.dialog_camera_permission);
      layoutIds.put(leiting.huren(""), R.layout.dialog_slide_guide);
      layoutIds.put(leiting.huren(""), R.layout.dialog_video_unlock);
      layoutIds.put(leiting.huren(""), R.layout.fragment_ai_create);
      layoutIds.put(leiting.huren(""), R.layout.fragment_main);
      layoutIds.put(leiting.huren(""), R.layout.fragment_mine);
      layoutIds.put(leiting.huren(""), R.layout.fragment_model);
    }
  }
}
