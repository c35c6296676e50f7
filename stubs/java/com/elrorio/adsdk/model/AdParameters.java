// Stand-in for the ad SDK (an ad service that can't be had here): what the app passes with an ad request.
package com.elrorio.adsdk.model;

public class AdParameters {

	private final String placementKey;

	private AdParameters(String placementKey) {
		this.placementKey = placementKey;
	}

	public String getPlacementKey() {
		return placementKey;
	}

	/**
	 * Only the placement is kept: the stand-in serves no real ads, so the other keys go nowhere.
	 */
	public static class Builder {

		private String placementKey;

		public Builder setAppKey(String appKey) {
			return this;
		}

		public Builder setAffId(String affId) {
			return this;
		}

		public Builder setPlacementKey(String placementKey) {
			this.placementKey = placementKey;
			return this;
		}

		public Builder setPublisherId(String publisherId) {
			return this;
		}

		public Builder setMarket(String market) {
			return this;
		}

		public AdParameters build() {
			return new AdParameters(placementKey);
		}
	}
}
