/*
 * Bean for one shop rating: shop, product and order ids, three numbered scores and two numbered
 * texts, all Strings with plain getters and setters.
 */
package com.talsadex.client.request.obj;

/**
 * 135 商家评价.
 */
public class ShopRatingRequest extends AccountRequest {

	private String shopId;
	private String productId;
	/**
	 * Scores are kept as text. Nothing here checks their range or that they are numbers, and each
	 * is independent of the others.
	 */
	private String score1;
	private String score2;
	private String score3;
	/**
	 * text1 and text2 are separate fields, with no length limit in this class.
	 */
	private String text1;
	private String text2;
	private String orderId;

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getScore1() {
		return score1;
	}

	public void setScore1(String score1) {
		this.score1 = score1;
	}

	public String getScore2() {
		return score2;
	}

	public void setScore2(String score2) {
		this.score2 = score2;
	}

	public String getScore3() {
		return score3;
	}

	public void setScore3(String score3) {
		this.score3 = score3;
	}

	public String getText1() {
		return text1;
	}

	public void setText1(String text1) {
		this.text1 = text1;
	}

	public String getText2() {
		return text2;
	}

	public void setText2(String text2) {
		this.text2 = text2;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
