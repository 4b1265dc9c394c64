/*
 * Stores the spinner's chosen relation into its ModifyFriendView: the id and name found at the
 * selected position of the owner's sorted relations list, which the save request and submitFriend
 * then use. Clearing the selection changes nothing.
 */
package com.talsadex.client.uiframe;

import android.view.View;
import android.widget.AdapterView;


class RelationSelectListener implements AdapterView.OnItemSelectedListener {
    final ModifyFriendView owner;

    RelationSelectListener(ModifyFriendView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        owner.salutationId = owner.relations.get(position).getID();
        owner.salutationName = owner.relations.get(position).getNAME();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        ;
    }
}
