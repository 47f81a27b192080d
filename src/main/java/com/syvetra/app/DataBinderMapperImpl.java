/*
 * Turns the root view of one of twenty app layouts into the matching androidx ViewDataBinding
 * subclass, and translates tags and binding-property ids back to layout ids and names. Resource
 * layout ids are first mapped through INTERNAL_LAYOUT_ID_LOOKUP to local numbers 1 to 20, which
 * select a case in each getDataBinder overload. The root's tag must then equal the expected
 * "layout/<name>_0" string before a binding is built. getLayoutId uses InnerLayoutIdLookup for the
 * reverse direction, and convertBrIdToString uses InnerBrLookup, whose numbers mirror BR. All
 * tables are static and are filled once, when their class is initialised.
 */
package com.syvetra.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvetra.app.databinding.ActivityHomeBindingImpl;
import com.syvetra.app.databinding.ActivityLeaderBoardBindingImpl;
import com.syvetra.app.databinding.ActivityLoginBindingImpl;
import com.syvetra.app.databinding.ActivityMainBindingImpl;
import com.syvetra.app.databinding.ActivityMyQuestionsBindingImpl;
import com.syvetra.app.databinding.ActivitySignUpBindingImpl;
import com.syvetra.app.databinding.ActivitySplashBindingImpl;
import com.syvetra.app.databinding.ActivityTopicActivityBindingImpl;
import com.syvetra.app.databinding.IncludeLayoutEmptyBindingImpl;
import com.syvetra.app.databinding.IncludeLayoutErrorBindingImpl;
import com.syvetra.app.databinding.IncludeLayoutLoadingBindingImpl;
import com.syvetra.app.databinding.IncludeLayoutNoInternetBindingImpl;
import com.syvetra.app.databinding.ItemLoadingBindingImpl;
import com.syvetra.app.databinding.ItemMyQuestionBindingImpl;
import com.syvetra.app.databinding.ItemPostBindingImpl;
import com.syvetra.app.databinding.ItemQuentionsBindingImpl;
import com.syvetra.app.databinding.LyErrorLayoutBindingImpl;
import com.syvetra.app.databinding.VhLeaderBoardItemsBindingImpl;
import com.syvetra.app.databinding.VhPendingQuestionsItemsBindingImpl;
import com.syvetra.app.databinding.VhProfileSubjectItemsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent
   * key, and getDataBinder treats 0 as "not one of this mapper's layouts". Each number is both a
   * value in INTERNAL_LAYOUT_ID_LOOKUP and a case label in the switches, so the twenty values must
   * stay distinct.
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  private static final int LAYOUT_ACTIVITYLEADERBOARD = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYMYQUESTIONS = 5;

  private static final int LAYOUT_ACTIVITYSIGNUP = 6;

  private static final int LAYOUT_ACTIVITYSPLASH = 7;

  private static final int LAYOUT_ACTIVITYTOPICACTIVITY = 8;

  private static final int LAYOUT_INCLUDELAYOUTEMPTY = 9;

  private static final int LAYOUT_INCLUDELAYOUTERROR = 10;

  private static final int LAYOUT_INCLUDELAYOUTLOADING = 11;

  private static final int LAYOUT_INCLUDELAYOUTNOINTERNET = 12;

  private static final int LAYOUT_ITEMLOADING = 13;

  private static final int LAYOUT_ITEMMYQUESTION = 14;

  private static final int LAYOUT_ITEMPOST = 15;

  private static final int LAYOUT_ITEMQUENTIONS = 16;

  /**
   * ly_error_layout is the only layout also accepted by the View[] overload of getDataBinder, and
   * its binding is built from a view array even in the single-view overload.
   */
  private static final int LAYOUT_LYERRORLAYOUT = 17;

  private static final int LAYOUT_VHLEADERBOARDITEMS = 18;

  private static final int LAYOUT_VHPENDINGQUESTIONSITEMS = 19;

  private static final int LAYOUT_VHPROFILESUBJECTITEMS = 20;

  /**
   * Keys are R.layout resource ids and values are the local numbers above; the initial capacity of
   * 20 matches the twenty entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // A layout added here also needs a matching case in getDataBinder; without one the lookup
    // succeeds, no case matches, and the method returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leader_board, LAYOUT_ACTIVITYLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_questions, LAYOUT_ACTIVITYMYQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_activity, LAYOUT_ACTIVITYTOPICACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_layout_empty, LAYOUT_INCLUDELAYOUTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_layout_error, LAYOUT_INCLUDELAYOUTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_layout_loading, LAYOUT_INCLUDELAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_layout_no_internet, LAYOUT_INCLUDELAYOUTNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loading, LAYOUT_ITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_question, LAYOUT_ITEMMYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post, LAYOUT_ITEMPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quentions, LAYOUT_ITEMQUENTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_error_layout, LAYOUT_LYERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_leader_board_items, LAYOUT_VHLEADERBOARDITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_pending_questions_items, LAYOUT_VHPENDINGQUESTIONSITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_profile_subject_items, LAYOUT_VHPROFILESUBJECTITEMS);
  }

  /**
   * Returns null when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. For a known layout, a root
   * with no tag raises RuntimeException, and any tag other than the expected one raises
   * IllegalArgumentException. For example, R.layout.item_post maps to 15, the switch reaches
   * LAYOUT_ITEMPOST, and only a tag equal to "layout/item_post_0" yields an ItemPostBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id reads as 0 from the SparseIntArray and so fails the > 0 test below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unknown layouts need no tag
      // and just get null.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails here, before the switch, so no case has to handle null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOME: {
          // equals is called on the string literal, so a tag of any type can be compared without a
          // cast; a tag that is not an equal String simply fails the match.
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEADERBOARD: {
          if ("layout/activity_leader_board_0".equals(tag)) {
            return new ActivityLeaderBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leader_board is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYQUESTIONS: {
          if ("layout/activity_my_questions_0".equals(tag)) {
            return new ActivityMyQuestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_questions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICACTIVITY: {
          if ("layout/activity_topic_activity_0".equals(tag)) {
            return new ActivityTopicActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELAYOUTEMPTY: {
          if ("layout/include_layout_empty_0".equals(tag)) {
            return new IncludeLayoutEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_layout_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELAYOUTERROR: {
          if ("layout/include_layout_error_0".equals(tag)) {
            return new IncludeLayoutErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_layout_error is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELAYOUTLOADING: {
          if ("layout/include_layout_loading_0".equals(tag)) {
            return new IncludeLayoutLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_layout_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELAYOUTNOINTERNET: {
          if ("layout/include_layout_no_internet_0".equals(tag)) {
            return new IncludeLayoutNoInternetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_layout_no_internet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADING: {
          if ("layout/item_loading_0".equals(tag)) {
            return new ItemLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYQUESTION: {
          if ("layout/item_my_question_0".equals(tag)) {
            return new ItemMyQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOST: {
          if ("layout/item_post_0".equals(tag)) {
            return new ItemPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUENTIONS: {
          if ("layout/item_quentions_0".equals(tag)) {
            return new ItemQuentionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quentions is invalid. Received: " + tag);
        }
        case  LAYOUT_LYERRORLAYOUT: {
          if ("layout/ly_error_layout_0".equals(tag)) {
            // This binding's constructor takes a View array, so the single root is wrapped in a
            // one-element array; the View[] overload below passes its array through unchanged.
            return new LyErrorLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for ly_error_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VHLEADERBOARDITEMS: {
          if ("layout/vh_leader_board_items_0".equals(tag)) {
            return new VhLeaderBoardItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_leader_board_items is invalid. Received: " + tag);
        }
        case  LAYOUT_VHPENDINGQUESTIONSITEMS: {
          if ("layout/vh_pending_questions_items_0".equals(tag)) {
            return new VhPendingQuestionsItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_pending_questions_items is invalid. Received: " + tag);
        }
        case  LAYOUT_VHPROFILESUBJECTITEMS: {
          if ("layout/vh_profile_subject_items_0".equals(tag)) {
            return new VhProfileSubjectItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_profile_subject_items is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is unknown to this mapper, since every case for a known layout
    // either returns or throws.
    return null;
  }

  /**
   * Handles a layout supplied as several root views, and only ly_error_layout is accepted here. A
   * null or empty array returns null before any lookup. Any other known layout id matches no case
   * and also returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are passed to the binding
      // without inspection.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LYERRORLAYOUT: {
          if ("layout/ly_error_layout_0".equals(tag)) {
            return new LyErrorLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for ly_error_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Maps a tag back to its resource id. For example, "layout/activity_login_0" returns
   * R.layout.activity_login, while null or any unlisted tag returns 0, the same no-match value
   * that the SparseIntArray lookups give.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reads InnerBrLookup, so 7 gives "model", and any id outside 0 to 14 gives null because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call, naming the androidx baseAdapters mapper as the
   * only further mapper this one lists.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Lists the same fifteen id-to-name pairs as BR, so a property added to or renumbered in BR must
   * be changed here too, or its name lookup goes wrong.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "createdAt");
      sKeys.put(3, "data");
      sKeys.put(4, "date");
      sKeys.put(5, "formattedDate");
      sKeys.put(6, "id");
      sKeys.put(7, "model");
      sKeys.put(8, "myQuestionAdapter");
      sKeys.put(9, "postAdapter");
      sKeys.put(10, "quens");
      sKeys.put(11, "question");
      sKeys.put(12, "status");
      sKeys.put(13, "subject");
      sKeys.put(14, "userId");
    }
  }

  /**
   * Keys are the exact tag strings that getDataBinder compares against, each ending in _0, and
   * values are the resource ids. It is the inverse of those tag checks, so a renamed tag must
   * change in both places.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/activity_home_0", com.syvetra.app.R.layout.activity_home);
      sKeys.put("layout/activity_leader_board_0", com.syvetra.app.R.layout.activity_leader_board);
      sKeys.put("layout/activity_login_0", com.syvetra.app.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.syvetra.app.R.layout.activity_main);
      sKeys.put("layout/activity_my_questions_0", com.syvetra.app.R.layout.activity_my_questions);
      sKeys.put("layout/activity_sign_up_0", com.syvetra.app.R.layout.activity_sign_up);
      sKeys.put("layout/activity_splash_0", com.syvetra.app.R.layout.activity_splash);
      sKeys.put("layout/activity_topic_activity_0", com.syvetra.app.R.layout.activity_topic_activity);
      sKeys.put("layout/include_layout_empty_0", com.syvetra.app.R.layout.include_layout_empty);
      sKeys.put("layout/include_layout_error_0", com.syvetra.app.R.layout.include_layout_error);
      sKeys.put("layout/include_layout_loading_0", com.syvetra.app.R.layout.include_layout_loading);
      sKeys.put("layout/include_layout_no_internet_0", com.syvetra.app.R.layout.include_layout_no_internet);
      sKeys.put("layout/item_loading_0", com.syvetra.app.R.layout.item_loading);
      sKeys.put("layout/item_my_question_0", com.syvetra.app.R.layout.item_my_question);
      sKeys.put("layout/item_post_0", com.syvetra.app.R.layout.item_post);
      sKeys.put("layout/item_quentions_0", com.syvetra.app.R.layout.item_quentions);
      sKeys.put("layout/ly_error_layout_0", com.syvetra.app.R.layout.ly_error_layout);
      sKeys.put("layout/vh_leader_board_items_0", com.syvetra.app.R.layout.vh_leader_board_items);
      sKeys.put("layout/vh_pending_questions_items_0", com.syvetra.app.R.layout.vh_pending_questions_items);
      sKeys.put("layout/vh_profile_subject_items_0", com.syvetra.app.R.layout.vh_profile_subject_items);
    }
  }
}
