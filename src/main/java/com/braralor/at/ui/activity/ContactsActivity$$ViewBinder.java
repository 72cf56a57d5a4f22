/*
 * Connects ContactsActivity's nine view fields to the inflated layout and releases them again.
 * bind looks up each id in source through the Finder, casts the view to the field's type and
 * assigns it. unbind sets the same nine fields back to null. bind must run after the layout
 * exists, since every lookup here is required.
 */
package com.braralor.at.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.braralor.at.R;

public class ContactsActivity$$ViewBinder<T extends ContactsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so a
    // layout lacking any of these ids stops binding at that field.
    view = finder.findRequiredView(source, R.id.filter_edit, "field 'filterEdit'");
    target.filterEdit = finder.castView(view, R.id.filter_edit, "field 'filterEdit'");
    view = finder.findRequiredView(source, R.id.listView, "field 'contactsListView'");
    target.contactsListView = finder.castView(view, R.id.listView, "field 'contactsListView'");
    view = finder.findRequiredView(source, R.id.title_layout_catalog, "field 'titleLayoutCatalog'");
    target.titleLayoutCatalog = finder.castView(view, R.id.title_layout_catalog, "field 'titleLayoutCatalog'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.title_layout_no_friends, "field 'tvNoFriends'");
    target.tvNoFriends = finder.castView(view, R.id.title_layout_no_friends, "field 'tvNoFriends'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");
    view = finder.findRequiredView(source, R.id.sidebar, "field 'sidebar'");
    target.sidebar = finder.castView(view, R.id.sidebar, "field 'sidebar'");
    view = finder.findRequiredView(source, R.id.frame, "field 'frame'");
    target.frame = finder.castView(view, R.id.frame, "field 'frame'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the views themselves and any listeners set on
    // them are left as they are.
    target.filterEdit = null;
    target.contactsListView = null;
    target.titleLayoutCatalog = null;
    target.titleLayout = null;
    target.tvNoFriends = null;
    target.dialog = null;
    target.sidebar = null;
    target.frame = null;
    target.iv_back = null;
  }
}
