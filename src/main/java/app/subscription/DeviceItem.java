/*
 * Mutable record of one subscription entry: its identifiers, two DeviceDetails addresses, a start
 * date, a quantity and the latest DeliveryStatusInfo. All fields are public and non-final, so any
 * code may replace them; isActive derives its answer from the status field alone.
 */
package app.subscription;

import app.subscription.DeliveryStatusInfo.OfferStateType;
import app.tracking.AudioChannel;

import org.threeten.bp.LocalDate;

import java.util.UUID;

public final class DeviceItem {
    public String subscriptionId;

    public DeviceDetails address;

    public DeviceDetails alternateAddress;

    public String label;

    public LocalDate startDate;

    public String note;

    public UUID requestId;

    public int quantity;

    public DeliveryStatusInfo status;

    public AudioChannel plan;

    public boolean boxCount;

    public DeviceItem(
            String subscriptionId, 
            DeviceDetails address, 
            DeviceDetails alternateAddress, 
            String label, 
            LocalDate startDate, 
            String note, 
            UUID requestId, 
            int quantity, 
            DeliveryStatusInfo status, 
            AudioChannel plan, 
            boolean boxCount) {
        this.subscriptionId = subscriptionId;
        this.address = address;
        this.alternateAddress = alternateAddress;
        this.label = label;
        this.startDate = startDate;
        this.note = note;
        this.requestId = requestId;
        this.quantity = quantity;
        this.status = status;
        this.plan = plan;
        this.boxCount = boxCount;
    }

    /**
     * Reads the status field afresh before each test and returns true only when a status exists
     * and its type is neither UNKNOWN, TERMINATED nor UNSUBSCRIBED. Example: SUBSCRIBED or PAIRED
     * gives true; TERMINATED or a null status gives false.
     */
    public final boolean isActive() {
        DeliveryStatusInfo status = this.status;
        OfferStateType type;
        if (status != null) {
            type = status.type;
        } else {
            type = null;
        }

        if (type != OfferStateType.UNKNOWN) {
            status = this.status;

            if (status != null) {
                type = status.type;
            } else {
                type = null;
            }

            if (type != OfferStateType.TERMINATED) {
                status = this.status;

                if (status != null) {
                    type = status.type;
                } else {
                    type = null;
                }

                if (type != OfferStateType.UNSUBSCRIBED) {
                    status = this.status;

                    // Since DeliveryStatusInfo rejects a null type, this check only fails when
                    // status itself is null.
                    if ((status != null ? status.type : null) != null) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
