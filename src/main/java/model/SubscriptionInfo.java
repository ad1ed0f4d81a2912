/*
 * Models the subscription state kept in the session. mergeFrom lets a partial update overwrite
 * only the fields it actually carries, signalled by sentinel defaults. SubscriptionItem expiry is
 * stored in seconds and compared in milliseconds against ServerClock; its equality is by id, which
 * BillingManager's pendingItems queue relies on.
 */
package model;

import android.text.TextUtils;

import util.StringDecoder;

import protocol.BaseModel;
import billing.ServerClock;
import h.JsonName;

import java.util.List;

public class SubscriptionInfo extends BaseModel<SubscriptionInfo.SubscriptionHolder> {

    public class SubscriptionHolder {
        @JsonName("")
        public SubscriptionState state;
    }

    /**
     * BillingManager reads items from this state through SessionStore.
     */
    public class SubscriptionState {
        @JsonName("")
        public List<SubscriptionItem> items;

        /**
         * Integer.MIN_VALUE marks a version that was not sent, so mergeFrom keeps the old one.
         */
        @JsonName("")
        public int version = Integer.MIN_VALUE;

        @JsonName("")
        public float scale = 0;

        @JsonName("")
        public String orderId;
        @JsonName("")
        public boolean restored;
        /**
         * A negative limit means unset; mergeFrom copies only values zero or above.
         */
        @JsonName("")
        public float limit = -1;

        /**
         * Merges field by field: null items, a MIN_VALUE version, a zero scale and a negative
         * limit leave this state unchanged. For example, other with version 5, scale 0 and limit
         * -1 changes only version, to 5. restored is always taken from other, and orderId is not
         * merged.
         */
        public void mergeFrom(SubscriptionState other) {
            if (other.items != null) {
                items = other.items;
            }

            if (other.version != Integer.MIN_VALUE) {
                this.version = other.version;
            }
            if (other.scale != 0) {
                this.scale = other.scale;
            }
            // Equivalent to always copying, since equal values leave the field unchanged.
            if (other.restored != this.restored) {
                this.restored = other.restored;
            }
            if(other.limit >= 0) {
                this.limit = other.limit;
            }
        }
    }



    /**
     * Inner class whose expireSeconds value BillingManager multiplies by 1000 before comparing it
     * with ServerClock.
     */
    public class SubscriptionItem {
        @JsonName("")
        public String id;

        @JsonName("")
        public String name;

        @JsonName("")
        public int expireSeconds;

        @JsonName("")
        public int count;

        @JsonName("")
        public String orderId;

        /**
         * Zero expireSeconds means no expiry and is always valid; otherwise 3000000 seconds
         * becomes 3000000000 milliseconds and must be later than the clock.
         */
        public boolean isValid() {
            if(expireSeconds == 0) {
                return true;
            }
            return expireSeconds * 1000L > ServerClock.getInstance().currentTime();
        }

        /**
         * Subscription status depends only on the id prefix; a null id throws
         * NullPointerException.
         */
        public boolean isSubscription() {
            return id.startsWith(StringDecoder.decode(new byte[]{}, ""));
        }

        /**
         * Two items are equal when their ids match, even if the expiry or count differs, so
         * List.remove in BillingManager finds an item by id.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SubscriptionItem that = (SubscriptionItem) o;
            return TextUtils.equals(that.id, id);
        }

        /**
         * Hashes on id alone to match equals; a null id hashes to 0, and TextUtils.equals treats
         * two null ids as equal.
         */
        @Override
        public int hashCode() {
            return id != null ? id.hashCode() : 0;
        }
    }
}
