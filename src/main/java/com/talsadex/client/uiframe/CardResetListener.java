/*
 * When the owner's card field is clicked, puts the stored unmasked card number back into it so the
 * user can edit it.
 */
package com.talsadex.client.uiframe;

import com.talsadex.client.view.ClickEditText;

class CardResetListener implements ClickEditText.OnClick {
	
	final ChangePersonInfoView owner;
	
	CardResetListener(ChangePersonInfoView owner) {
		this.owner=owner;
	}
	
	@Override
	public void onclick() {
		owner.cardNumberEdit.setText(owner.originalCardNumber);
	}
}
