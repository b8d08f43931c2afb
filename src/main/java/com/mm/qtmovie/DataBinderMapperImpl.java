/*
 * Maps layout resource ids from this app module to their generated binding classes, so a bound
 * layout yields the matching binding object. A resource id first becomes a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch then checks the root view's tag and constructs the binding.
 * Reverse lookups turn a tag back into a resource id and a binding variable id into its name.
 * Layouts not listed here give null or 0, and collectDependencies supplies the mappers of the
 * library modules.
 */
package com.mm.qtmovie;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityDownListBinding;
import unnamed.ActivityDownLoadBinding;
import unnamed.ActivityExchangeBinding;
import unnamed.ActivityExchangeListBinding;
import unnamed.ActivityHistoryBinding;
import unnamed.ActivityLoginBinding;
import unnamed.ActivityMainBinding;
import unnamed.ActivityMovieListBinding;
import unnamed.ActivityPlayBinding;
import unnamed.ActivityPlayLocalBinding;
import unnamed.ActivitySetBinding;
import unnamed.ActivitySplashBinding;
import unnamed.ActivityWorkBinding;
import unnamed.FragmentDownLoadBinding;
import unnamed.FragmentDownNumBinding;
import unnamed.FragmentHomeBinding;
import unnamed.FragmentLoginBinding;
import unnamed.FragmentMineBinding;
import unnamed.FragmentMovieNumBinding;
import unnamed.FragmentRegisterBinding;
import unnamed.FragmentSearchBinding;
import unnamed.FragmentShareBinding;
import unnamed.ViewTitlebarBinding;

/**
 * Every method is a pure lookup over the static tables, with no instance state, so any instance
 * behaves like any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 23, one per layout in this module. They must stay above 0 because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout this
   * mapper does not handle. Adding a layout needs a new constant, a put below, a switch case, an
   * InnerLayoutIdLookup entry and larger capacities in both tables.
   */
  private static final int LAYOUT_ACTIVITYDOWNLIST = 1;

  private static final int LAYOUT_ACTIVITYDOWNLOAD = 2;

  private static final int LAYOUT_ACTIVITYEXCHANGE = 3;

  private static final int LAYOUT_ACTIVITYEXCHANGELIST = 4;

  private static final int LAYOUT_ACTIVITYHISTORY = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYMOVIELIST = 8;

  private static final int LAYOUT_ACTIVITYPLAY = 9;

  private static final int LAYOUT_ACTIVITYPLAYLOCAL = 10;

  private static final int LAYOUT_ACTIVITYSET = 11;

  private static final int LAYOUT_ACTIVITYSPLASH = 12;

  private static final int LAYOUT_ACTIVITYWORK = 13;

  private static final int LAYOUT_FRAGMENTDOWNLOAD = 14;

  private static final int LAYOUT_FRAGMENTDOWNNUM = 15;

  private static final int LAYOUT_FRAGMENTHOME = 16;

  private static final int LAYOUT_FRAGMENTLOGIN = 17;

  private static final int LAYOUT_FRAGMENTMINE = 18;

  private static final int LAYOUT_FRAGMENTMOVIENUM = 19;

  private static final int LAYOUT_FRAGMENTREGISTER = 20;

  private static final int LAYOUT_FRAGMENTSEARCH = 21;

  private static final int LAYOUT_FRAGMENTSHARE = 22;

  private static final int LAYOUT_VIEWTITLEBAR = 23;

  /**
   * Maps resource id to local id and is sized for the 23 entries put in the static block, which
   * runs once when the class loads, before any lookup.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // The keys are build-generated R.layout values, so only the pairing matters, not the order of
    // the puts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mm.qtmovie.R.layout.activity_down_list, LAYOUT_ACTIVITYDOWNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mm.qtmovie.R.layout.activity_down_load, LAYOUT_ACTIVITYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mm.qtmovie.R.layout.activity_exchange, LAYOUT_ACTIVITYEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mm.qtmovie.R.layout.activity_exchange_list, LAYOUT_ACTIVITYEXCHANGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mm.qtmovie.R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mm.qtmovie.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mm.qtmovie.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mm.qtmovie.R.layout.activity_movie_list, LAYOUT_ACTIVITYMOVIELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mm.qtmovie.R.layout.activity_play, LAYOUT_ACTIVITYPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mm.qtmovie.R.layout.activity_play_local, LAYOUT_ACTIVITYPLAYLOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mm.qtmovie.R.layout.activity_set, LAYOUT_ACTIVITYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mm.qtmovie.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mm.qtmovie.R.layout.activity_work, LAYOUT_ACTIVITYWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mm.qtmovie.R.layout.fragment_down_load, LAYOUT_FRAGMENTDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mm.qtmovie.R.layout.fragment_down_num, LAYOUT_FRAGMENTDOWNNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mm.qtmovie.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mm.qtmovie.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mm.qtmovie.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mm.qtmovie.R.layout.fragment_movie_num, LAYOUT_FRAGMENTMOVIENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mm.qtmovie.R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mm.qtmovie.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mm.qtmovie.R.layout.fragment_share, LAYOUT_FRAGMENTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mm.qtmovie.R.layout.view_titlebar, LAYOUT_VIEWTITLEBAR);
  }

  /**
   * It is called with the inflated root view and builds a new binding on each call, never a cached
   * one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_play maps to 9, which selects the LAYOUT_ACTIVITYPLAY case; a
    // resource id from another module finds no key, yields 0, skips the switch and ends at return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout the root was inflated from; it is compared against the expected
      // string and is not used to choose the case.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails here with RuntimeException before any case runs, while a present but
        // wrong tag fails later with IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case follows one pattern: the tag must equal layout/<name>_0 exactly, as a String,
        // for the binding to be built from the given component and view. Any other tag, such as
        // one from a different layout, throws with the received tag in the message.
        case  LAYOUT_ACTIVITYDOWNLIST: {
          if ("layout/activity_down_list_0".equals(tag)) {
            return new ActivityDownListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_down_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOAD: {
          if ("layout/activity_down_load_0".equals(tag)) {
            return new ActivityDownLoadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_down_load is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGE: {
          if ("layout/activity_exchange_0".equals(tag)) {
            return new ActivityExchangeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGELIST: {
          if ("layout/activity_exchange_list_0".equals(tag)) {
            return new ActivityExchangeListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVIELIST: {
          if ("layout/activity_movie_list_0".equals(tag)) {
            return new ActivityMovieListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_movie_list is invalid. Received: " + tag);
        }
        // For activity_play the tag must be layout/activity_play_0, the same string that
        // InnerLayoutIdLookup maps back to R.layout.activity_play.
        case  LAYOUT_ACTIVITYPLAY: {
          if ("layout/activity_play_0".equals(tag)) {
            return new ActivityPlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYLOCAL: {
          if ("layout/activity_play_local_0".equals(tag)) {
            return new ActivityPlayLocalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_local is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSET: {
          if ("layout/activity_set_0".equals(tag)) {
            return new ActivitySetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORK: {
          if ("layout/activity_work_0".equals(tag)) {
            return new ActivityWorkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_work is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOAD: {
          if ("layout/fragment_down_load_0".equals(tag)) {
            return new FragmentDownLoadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_down_load is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNNUM: {
          if ("layout/fragment_down_num_0".equals(tag)) {
            return new FragmentDownNumBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_down_num is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVIENUM: {
          if ("layout/fragment_movie_num_0".equals(tag)) {
            return new FragmentMovieNumBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_movie_num is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARE: {
          if ("layout/fragment_share_0".equals(tag)) {
            return new FragmentShareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTITLEBAR: {
          if ("layout/view_titlebar_0".equals(tag)) {
            return new ViewTitlebarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_titlebar is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when localizedLayoutId is 0, since every local id from 1 to 23 has a
    // case that returns or throws; null tells the caller this mapper has no binding for the
    // layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // No layout here has a case for several root views, so after the tag check this always returns
    // null; an untagged first view of a known layout still throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and the remaining views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_home_0" yields R.layout.fragment_home, while a tag not in the map
    // yields null, which becomes 0 instead of failing on unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 7, so an unknown id gives null rather than
    // throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers for the base binding adapters, com.chad.library and com.dallevan.lib; layouts from those
    // modules are resolved there, not here. Capacity 3 matches the three adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dallevan.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids to names for this module, with 8 entries and ids 0 to 7 and no gaps;
   * id 0 is the data binding _all entry.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Ids are the keys, so a repeated put with the same id would replace the earlier name.
      sKeys.put(0, "_all");
      sKeys.put(1, "homeVM");
      sKeys.put(2, "loginVM");
      sKeys.put(3, "mineVM");
      sKeys.put(4, "movieMV");
      sKeys.put(5, "movieVM");
      sKeys.put(6, "searchVM");
      sKeys.put(7, "workMV");
    }
  }

  /**
   * Maps each tag to its resource id, the reverse of the tag checks in getDataBinder; every key
   * must equal the string its case compares against, or getLayoutId and getDataBinder disagree
   * about that layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // The values are this module's R.layout ids, so a tag from a library layout is not found
      // here and getLayoutId returns 0 for it.
      sKeys.put("layout/activity_down_list_0", com.mm.qtmovie.R.layout.activity_down_list);
      sKeys.put("layout/activity_down_load_0", com.mm.qtmovie.R.layout.activity_down_load);
      sKeys.put("layout/activity_exchange_0", com.mm.qtmovie.R.layout.activity_exchange);
      sKeys.put("layout/activity_exchange_list_0", com.mm.qtmovie.R.layout.activity_exchange_list);
      sKeys.put("layout/activity_history_0", com.mm.qtmovie.R.layout.activity_history);
      sKeys.put("layout/activity_login_0", com.mm.qtmovie.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.mm.qtmovie.R.layout.activity_main);
      sKeys.put("layout/activity_movie_list_0", com.mm.qtmovie.R.layout.activity_movie_list);
      sKeys.put("layout/activity_play_0", com.mm.qtmovie.R.layout.activity_play);
      sKeys.put("layout/activity_play_local_0", com.mm.qtmovie.R.layout.activity_play_local);
      sKeys.put("layout/activity_set_0", com.mm.qtmovie.R.layout.activity_set);
      sKeys.put("layout/activity_splash_0", com.mm.qtmovie.R.layout.activity_splash);
      sKeys.put("layout/activity_work_0", com.mm.qtmovie.R.layout.activity_work);
      sKeys.put("layout/fragment_down_load_0", com.mm.qtmovie.R.layout.fragment_down_load);
      sKeys.put("layout/fragment_down_num_0", com.mm.qtmovie.R.layout.fragment_down_num);
      sKeys.put("layout/fragment_home_0", com.mm.qtmovie.R.layout.fragment_home);
      sKeys.put("layout/fragment_login_0", com.mm.qtmovie.R.layout.fragment_login);
      sKeys.put("layout/fragment_mine_0", com.mm.qtmovie.R.layout.fragment_mine);
      sKeys.put("layout/fragment_movie_num_0", com.mm.qtmovie.R.layout.fragment_movie_num);
      sKeys.put("layout/fragment_register_0", com.mm.qtmovie.R.layout.fragment_register);
      sKeys.put("layout/fragment_search_0", com.mm.qtmovie.R.layout.fragment_search);
      sKeys.put("layout/fragment_share_0", com.mm.qtmovie.R.layout.fragment_share);
      sKeys.put("layout/view_titlebar_0", com.mm.qtmovie.R.layout.view_titlebar);
    }
  }
}
