/*
 * Binds the address book screen's views into the fragment's fields by id and releases them again.
 * bind looks up each of the eight views with findRequiredView, which fails with the quoted field
 * description when the id is missing from the layout. castView then gives each view its field's
 * declared type. unbind sets every one of those fields back to null. The fragment drives both
 * calls through ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.braralor.at.ui.fragment;

import butterknife.ButterKnife;

import com.braralor.at.R;

public class AddressBookFragment$$ViewBinder<T extends com.braralor.at.ui.fragment.AddressBookFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated fragment view, and each lookup searches inside it for the given id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.filterEdit = finder.castView(finder.findRequiredView(source, R.id.filter_edit,
        "field 'filterEdit'"), R.id.filter_edit, "field 'filterEdit'");
    target.contactsListView = finder.castView(finder.findRequiredView(source, R.id.listView,
        "field 'contactsListView'"), R.id.listView, "field 'contactsListView'");
    target.titleLayoutCatalog = finder.castView(finder.findRequiredView(source,
        R.id.title_layout_catalog, "field 'titleLayoutCatalog'"), R.id.title_layout_catalog,
        "field 'titleLayoutCatalog'");
    target.titleLayout = finder.castView(finder.findRequiredView(source, R.id.title_layout,
        "field 'titleLayout'"), R.id.title_layout, "field 'titleLayout'");
    target.tvNoFriends = finder.castView(finder.findRequiredView(source,
        R.id.title_layout_no_friends, "field 'tvNoFriends'"), R.id.title_layout_no_friends,
        "field 'tvNoFriends'");
    target.dialog = finder.castView(finder.findRequiredView(source, R.id.dialog,
        "field 'dialog'"), R.id.dialog, "field 'dialog'");
    target.sidebar = finder.castView(finder.findRequiredView(source, R.id.sidebar,
        "field 'sidebar'"), R.id.sidebar, "field 'sidebar'");
    target.frame = finder.castView(finder.findRequiredView(source, R.id.frame,
        "field 'frame'"), R.id.frame, "field 'frame'");
  }

  /**
   * Clearing all eight fields lets the fragment stop holding views after its view is destroyed, so
   * nothing may touch them until bind runs again.
   */
  @Override public void unbind(T target) {
    target.filterEdit = null;
    target.contactsListView = null;
    target.titleLayoutCatalog = null;
    target.titleLayout = null;
    target.tvNoFriends = null;
    target.dialog = null;
    target.sidebar = null;
    target.frame = null;
  }
}
