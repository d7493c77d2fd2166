// Stand-in for the ad mediation SDK, which no registry here serves: what a load asks for.
package com.bytedance.msdk.api;

import java.util.Map;

public class AdSlot {
    private int adStyleType;
    private TTVideoOption videoOption;
    private int imageWidth;
    private int imageHeight;
    private String rewardName;
    private int rewardAmount;
    private String userID;
    private Map<String, String> customData;
    private int orientation;

    @Override
    public String toString() {
        return "adStyleType=" + adStyleType + ", muted=" + (videoOption != null && videoOption.muted)
                + ", imageSize=" + imageWidth + "x" + imageHeight + ", reward=" + rewardAmount + " " + rewardName
                + ", userID=" + userID + ", customData=" + customData + ", orientation=" + orientation;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setAdStyleType(int adStyleType) {
            slot.adStyleType = adStyleType;
            return this;
        }

        public Builder setTTVideoOption(TTVideoOption videoOption) {
            slot.videoOption = videoOption;
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setUserID(String userID) {
            slot.userID = userID;
            return this;
        }

        public Builder setCustomData(Map<String, String> customData) {
            slot.customData = customData;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
