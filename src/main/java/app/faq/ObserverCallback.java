/*
 * Routes one callback object to many screens. The int kind fixed at construction decides how
 * target is cast and how the incoming result is read. onActivityResult handles result callbacks:
 * kinds 1 and 2 are distinct, and every other kind is treated as the permissions screen. onChanged
 * handles observed
 * values and pushes them into bindings, live data or the line chart. Each branch casts target and
 * result to fixed types, so pairing a kind with the wrong target fails with ClassCastException.
 * Branches that touch a binding require the view to exist, or they end in throw null.
 */
package app.faq;

import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.activity.result.ActivityResult;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import app.databinding.ChartBaseBinding;
import app.databinding.FeedbackBindingBase;
import app.databinding.MainScaffoldBinding;
import app.databinding.RemoveLinkyCoverBinding;
import app.briteria.ErlInstallationViewModel;
import app.ixnetec.UIIxneTec;
import app.ixnetec.ChartEntrySelectedHandler;
import app.ixnetec.ChartScaleHandler;
import app.ixnetec.PowerViewModel;
import app.setup.preinstall.CheckErlPossessionViewModel;
import app.subscription.DeliveryStatusInfo;
import app.subscription.DeviceDetails;
import app.subscription.DeviceItem;
import app.tracking.AudioChannel;
import app.tracking.FeedbackReaction;
import app.tracking.ProcessType;
import app.tracking.TrackingEvent;
import app.util.AnalyticsTracker;
import app.util.ChartLabelFormatter;

import fr.midazo.str.edf.R;
import fr.midazo.str.ui.UIMain;
import fr.midazo.str.ui.authentication.UIDeliveryError;
import fr.midazo.str.ui.erlinstallation.UIErlInstallation;
import fr.midazo.str.ui.erlinstallation.UIRemoveLinkyCover;
import fr.midazo.str.ui.erlinstallation.UIUserPermissions;
import fr.midazo.str.ui.preinstallation.UICheckERLPossession;
import fr.midazo.str.ui.userSpace.UIUserSpace;

import userspace.ChartGestureListener;
import userspace.UserSpacePresenter;

import java.util.List;

import kotlin.Pair;
import org.threeten.bp.ZonedDateTime;

public final class ObserverCallback implements androidx.lifecycle.Observer, androidx.activity.result.ActivityResultCallback {

    /**
     * Selects the branch in both onActivityResult and onChanged. onActivityResult has its own cases
     * only for 1 and 2, and onChanged only for 0, 3, 5, 6 and 7. Every other value falls to each
     * method's default branch, so one kind can mean different screens in the two methods.
     */
    public final int kind;

    /**
     * The object each branch acts on. Its runtime type must match the cast in the branch the kind
     * selects, for example UIMain for kind 1 in onActivityResult or UIIxneTec for kind 4 in
     * onChanged.
     */
    public final Object target;

    public ObserverCallback(int i, Object obj) {
        kind = i;
        target = obj;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 1: {
                UIMain main = (UIMain) target;
                ActivityResult activityResult = (ActivityResult) result;
                int defaultIndex = UIMain.DEFAULT_INDEX;
                r6.f_2.e(main, "this$0");
                // Whatever the activity result holds, control goes to disconnectCoroutine for main,
                // launched in main's lifecycle scope.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(main), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> DisconnectCoroutineKt.disconnectCoroutine(scope, main, continuation));
                return;
            }
            case 2: {
                UIDeliveryError deliveryError = (UIDeliveryError) target;
                Boolean bool = (Boolean) result;
                int defaultState = UIDeliveryError.DEFAULT_STATE;
                r6.f_2.e(deliveryError, "this$0");
                r6.f_2.d(bool, "isGranted");
                // A granted permission goes straight to callSupport and returns. A refusal only
                // records USER_PERMISSIONS_REJECT against the fragment's context.
                if (bool) {
                    deliveryError.callSupport();
                    return;
                } else {
                    AnalyticsTracker.track(deliveryError.W(), TrackingEvent.USER_PERMISSIONS_REJECT);
                    return;
                }
            }
            default: {
                UIUserPermissions userPermissions = (UIUserPermissions) target;
                ActivityResult activityResult = (ActivityResult) result;
                r6.f_2.e(userPermissions, "this$0");
                // Loading is set to false before the result is examined, so both the success path
                // and the rejection path leave it false.
                userPermissions.getViewModel().getCheckingPermissions().setValue(false);
                // Only a result code of -1 continues to checkBluetoothSetup. Any other code is
                // treated as a rejection and is tracked.
                if (activityResult.getResultCode() == -1) {
                    userPermissions.checkBluetoothSetup();
                    return;
                }
                Context context = userPermissions.W();
                ProcessType processType = userPermissions.getStateViewModel().processType();
                TrackingEvent trackingEvent;
                // Only UPDATE picks USER_PERMISSIONS_UPDATE_REJECT; any other process type records
                // USER_PERMISSIONS_REJECT.
                if (processType != ProcessType.UPDATE) {
                    trackingEvent = TrackingEvent.USER_PERMISSIONS_REJECT;
                } else {
                    trackingEvent = TrackingEvent.USER_PERMISSIONS_UPDATE_REJECT;
                }
                AnalyticsTracker.track(context, trackingEvent);
                return;
            }
        }
    }

    @Override
    public final void onChanged(Object result) {
        switch (kind) {
            case 0: {
                FeedbackDialog feedbackDialog = (FeedbackDialog) target;
                FeedbackReaction feedbackReaction = (FeedbackReaction) result;
                r6.f_2.e(feedbackDialog, "this$0");
                // Each button's call gets true only when the reaction equals that button's own
                // value. So LIKE, NEUTRAL or DISLIKE each mark exactly one button, and a null
                // reaction marks none.
                FeedbackBindingBase feedbackBindingBase = feedbackDialog.binding;
                if (feedbackBindingBase != null) {
                    AppCompatButton goodButton = feedbackBindingBase.goodButton;
                    r6.f_2.d(goodButton, "binding.btnGood");
                    FeedbackDialogKt.tintButtonIcon(feedbackDialog, goodButton, feedbackReaction == FeedbackReaction.LIKE, FeedbackReaction.LIKE);
                    // binding is read again before each button and must stay non-null throughout.
                    // A null at any read skips the remaining buttons and drops to the throw below.
                    FeedbackBindingBase feedbackBindingBase_2 = feedbackDialog.binding;
                    if (feedbackBindingBase_2 != null) {
                        AppCompatButton neutralButton = feedbackBindingBase_2.neutralButton;
                        r6.f_2.d(neutralButton, "binding.btnNeutre");
                        FeedbackDialogKt.tintButtonIcon(feedbackDialog, neutralButton, feedbackReaction == FeedbackReaction.NEUTRAL, FeedbackReaction.NEUTRAL);
                        FeedbackBindingBase feedbackBindingBase_3 = feedbackDialog.binding;
                        if (feedbackBindingBase_3 != null) {
                            AppCompatButton badButton = feedbackBindingBase_3.badButton;
                            r6.f_2.d(badButton, "binding.btnBad");
                            FeedbackDialogKt.tintButtonIcon(feedbackDialog, badButton, feedbackReaction == FeedbackReaction.DISLIKE, FeedbackReaction.DISLIKE);
                            return;
                        }
                    }
                }
                // Reached only when binding is null. The throw null that follows raises a
                // NullPointerException, so the dialog's view must exist before this observer
                // fires.
                r6.f_2.k("binding");
                throw null;
            }
            case 3: {
                UIRemoveLinkyCover removeLinkyCover = (UIRemoveLinkyCover) target;
                AudioChannel audioChannel = (AudioChannel) result;
                int defaultValue = UIRemoveLinkyCover.DEFAULT_VALUE;
                r6.f_2.e(removeLinkyCover, "this$0");
                RemoveLinkyCoverBinding removeLinkyCoverBinding = removeLinkyCover.binding;
                if (removeLinkyCoverBinding != null) {
                    // The default raw animation is replaced only for AudioChannel.TRI. A null or
                    // any other channel keeps the default.
                    int animation = R.raw.anim_remove_linky_cover;
                    if (audioChannel == AudioChannel.TRI) {
                        animation = R.raw.anim_tri_remove_linky_cover;
                    }
                    removeLinkyCoverBinding.animation.setAnimation(animation);
                    return;
                }
                r6.f_2.k("binding");
                throw null;
            }
            case 5: {
                // Here target is the live data itself, and the observed step decides the Boolean
                // set on it.
                androidx.lifecycle.s_2 liveData = (androidx.lifecycle.s_2) target;
                UIErlInstallation.ErlInstallationStep erlInstallationStep = (UIErlInstallation.ErlInstallationStep) result;
                r6.f_2.e(liveData, "$this_apply");
                boolean enabled;
                if (erlInstallationStep != null) {
                    int nr = ErlInstallationViewModel.WhenMappings.$SwitchMap$fr$midazo$str$ui$erlinstallation$UIErlInstallation$ErlInstallationStep[erlInstallationStep.ordinal()];
                    // A step whose switch-map value is 2 through 6 gives false. Value 1, any other
                    // value, or a null step gives true. For example, a step mapped to 4 yields
                    // enabled = false.
                    enabled = !(nr == 2 || nr == 3 || nr == 4 || nr == 5 || nr == 6);
                } else {
                    enabled = true;
                }
                liveData.setValue(Boolean.valueOf(enabled));
                return;
            }
            case 6: {
                UICheckERLPossession checkErlPossession = (UICheckERLPossession) target;
                DeviceItem deviceItem = (DeviceItem) result;
                int defaultValue = UICheckERLPossession.DEFAULT_VALUE;
                r6.f_2.e(checkErlPossession, "this$0");
                DeviceDetails deviceDetails;
                String path;
                // The address is formatted only when both the item and its address exist;
                // otherwise path stays null.
                if (deviceItem != null && (deviceDetails = deviceItem.address) != null) {
                    path = deviceDetails.format();
                } else {
                    path = null;
                }
                // A null item clears the note. An address that formats to null or to an empty
                // string is set as null, so an empty string never reaches the view model's
                // address.
                checkErlPossession.getViewModel().note.setValue(deviceItem != null ? deviceItem.note : null);
                checkErlPossession.getViewModel().address.setValue(!(path == null || path.length() == 0) ? path : null);
                CheckErlPossessionViewModel viewModel = checkErlPossession.getViewModel();
                DeliveryStatusInfo.OfferStateType offerStateType = null;
                if (deviceItem != null) {
                    DeliveryStatusInfo deliveryStatusInfo = deviceItem.status;
                    if (deliveryStatusInfo != null) {
                        offerStateType = deliveryStatusInfo.type;
                    }
                }
                // sealed is true only for OfferStateType.SEALED. A null item, a null status or any
                // other type all give false.
                viewModel.sealed.setValue(offerStateType == DeliveryStatusInfo.OfferStateType.SEALED);
                return;
            }
            case 7: {
                UIUserSpace userSpace = (UIUserSpace) target;
                Boolean bool = (Boolean) result;
                int noFlags = UIUserSpace.NO_FLAGS;
                r6.f_2.e(userSpace, "this$0");
                MainScaffoldBinding mainScaffoldBinding = userSpace.binding;
                if (mainScaffoldBinding != null) {
                    DrawerLayout drawerLayout = mainScaffoldBinding.drawerLayout;
                    r6.f_2.d(bool, "isLocked");
                    // The drawer lock mode gets 1 when isLocked is true and 0 when it is false.
                    drawerLayout.setDrawerLockMode(bool.booleanValue() ? 1 : 0);
                    return;
                }
                r6.f_2.k("binding");
                throw null;
            }
            default: {
                UIIxneTec chartDataModel = (UIIxneTec) target;
                List<Entry> list = (List) result;
                int initialState = UIIxneTec.INITIAL_STATE;
                r6.f_2.e(chartDataModel, "this$0");
                // The chart is rebuilt only when the entry list is non-empty and isChartReady
                // holds exactly Boolean.TRUE. An empty list, or a null or false flag, leaves the
                // chart as it was.
                if (!(list == null || list.isEmpty()) && kotlin.jvm.internal.Intrinsics.areEqual(chartDataModel.getChartViewModel().isChartReady().getValue(), Boolean.TRUE)) {
                    // isPortrait is true when the requested orientation equals 1. It later chooses
                    // between a fixed layout with scaling and dragging off and a layout where both
                    // are on.
                    boolean isPortrait = chartDataModel.requireActivity().getRequestedOrientation() == 1;
                    List<Pair<ZonedDateTime, Float>> xLabels = chartDataModel.getChartViewModel().getXLabels().getValue();
                    List<Integer> circleColors = chartDataModel.getChartViewModel().getBarColors().getValue();
                    List<Integer> lineColors = chartDataModel.getChartViewModel().getLineColors().getValue();
                    // All three view-model lists must also be non-empty, because the x formatter
                    // and the data set's colours are built from them.
                    if (!(xLabels == null || xLabels.isEmpty())
                            && !(circleColors == null || circleColors.isEmpty())
                            && !(lineColors == null || lineColors.isEmpty())) {
                        ChartBaseBinding chartBaseBinding = chartDataModel.binding;
                        if (chartBaseBinding == null) {
                            r6.f_2.k("binding");
                            throw null;
                        }
                        // The chart is cleared before the formatter and new data are attached, so
                        // the previous data set is dropped first.
                        chartBaseBinding.chart.clear();
                        ChartBaseBinding chartBaseBinding_2 = chartDataModel.binding;
                        if (chartBaseBinding_2 == null) {
                            r6.f_2.k("binding");
                            throw null;
                        }
                        // X values are formatted from the same xLabels list that later supplies
                        // the toolbar label.
                        chartBaseBinding_2.chart.getXAxis().setValueFormatter(new ChartLabelFormatter(xLabels));
                        LineDataSet lineDataSet = new LineDataSet(list, "");
                        Context context = chartDataModel.requireContext();
                        // The fill colour is R.color.primary, resolved against the fragment's
                        // context. Line and circle colours come from the view-model lists.
                        int fillColor = ContextCompat.getColor(context, R.color.primary);
                        r6.f_2.e(circleColors, "circleColors");
                        r6.f_2.e(lineColors, "lineColors");
                        lineDataSet.setColors(lineColors);
                        lineDataSet.setCircleColors(circleColors);
                        lineDataSet.setCircleRadius(1.0f);
                        lineDataSet.setDrawFilled(true);
                        lineDataSet.setFillColor(fillColor);
                        lineDataSet.setLineWidth(2.0f);
                        lineDataSet.setDrawCircleHole(false);
                        lineDataSet.setDrawHighlightIndicators(false);
                        lineDataSet.setValueFormatter(new FloatFormatter());
                        LineData lineData = new LineData(lineDataSet);
                        // Highlighting stays enabled while value text is turned off, so entries
                        // can be selected without numbers drawn on the line.
                        lineData.setHighlightEnabled(true);
                        lineData.setDrawValues(false);
                        ChartBaseBinding chartBaseBinding_3 = chartDataModel.binding;
                        if (chartBaseBinding_3 == null) {
                            r6.f_2.k("binding");
                            throw null;
                        }
                        chartBaseBinding_3.chart.setData(lineData);
                        // xLabels is read again; its size becomes count, which bounds the visible
                        // x range in both layouts.
                        List<Pair<ZonedDateTime, Float>> currentLabels = chartDataModel.getChartViewModel().getXLabels().getValue();
                        if (!(currentLabels == null || currentLabels.isEmpty())) {
                            float count = (float) currentLabels.size();
                            if (isPortrait) {
                                ChartBaseBinding chartBaseBinding_4 = chartDataModel.binding;
                                if (chartBaseBinding_4 == null) {
                                    r6.f_2.k("binding");
                                    throw null;
                                }
                                LineChart lineChart = chartBaseBinding_4.chart;
                                r6.f_2.d(lineChart, "binding.chart");
                                // Setting the minimum and maximum and then resetting both returns
                                // the x axis to automatic bounds. Scaling and dragging are then
                                // switched off, the view is fitted, the visible range is capped at
                                // count, and the marker is removed.
                                lineChart.getXAxis().setAxisMinimum(0.0f);
                                lineChart.getXAxis().setAxisMaximum(0.0f);
                                lineChart.getXAxis().resetAxisMinimum();
                                lineChart.getXAxis().resetAxisMaximum();
                                lineChart.setScaleEnabled(false);
                                lineChart.setScaleMinima(1.0f, 1.0f);
                                lineChart.fitScreen();
                                lineChart.setVisibleXRangeMaximum(count);
                                lineChart.setDragEnabled(false);
                                lineChart.setDragDecelerationEnabled(false);
                                lineChart.setMarker(null);
                            } else {
                                ChartBaseBinding chartBaseBinding_5 = chartDataModel.binding;
                                if (chartBaseBinding_5 == null) {
                                    r6.f_2.k("binding");
                                    throw null;
                                }
                                LineChart lineChart = chartBaseBinding_5.chart;
                                r6.f_2.d(lineChart, "binding.chart");
                                ChartBaseBinding chartBaseBinding_6 = chartDataModel.binding;
                                if (chartBaseBinding_6 == null) {
                                    r6.f_2.k("binding");
                                    throw null;
                                }
                                float chartWidth = chartBaseBinding_6.chart.getWidth();
                                ChartBaseBinding chartBaseBinding_7 = chartDataModel.binding;
                                if (chartBaseBinding_7 == null) {
                                    r6.f_2.k("binding");
                                    throw null;
                                }
                                // width is the chart width minus the divider's x position, and it
                                // is used as the drag offset. For example, a 1080-pixel chart with
                                // the divider at 900 gives 180.
                                float width = chartWidth - chartBaseBinding_7.divider.getX();
                                ChartEntrySelectedHandler chartEntrySelectedHandler = new ChartEntrySelectedHandler(chartDataModel);
                                ChartScaleHandler chartScaleHandler = new ChartScaleHandler(chartDataModel);
                                lineChart.setScaleEnabled(true);
                                lineChart.setScaleYEnabled(false);
                                lineChart.setScaleXEnabled(true);
                                lineChart.setDragDecelerationEnabled(true);
                                lineChart.setDragDecelerationFrictionCoef(0.4f);
                                lineChart.getXAxis().resetAxisMinimum();
                                lineChart.getXAxis().resetAxisMaximum();
                                lineChart.setDragOffsetX(width);
                                // rangeEnd adds count to the automatic axis minimum, and the
                                // visible maximum becomes axisMaximum + rangeEnd. With 24 labels
                                // and an axis from 0 to 23, rangeEnd is 24 and the visible maximum
                                // is 47.
                                float rangeEnd = lineChart.getXAxis().getAxisMinimum() + count;
                                lineChart.setVisibleXRangeMaximum(lineChart.getXAxis().getAxisMaximum() + rangeEnd);
                                lineChart.setScaleMinima(1.0f, 1.0f);
                                // The view is moved to x = count − 0.7·count, which is 30% of
                                // count: 7.2 for 24 labels. The duration is 0.
                                lineChart.moveViewToAnimated(count - (0.7f * count), 0.0f, YAxis.AxisDependency.LEFT, 0L);
                                lineChart.setDragEnabled(true);
                                // The gesture listener receives the chart and two wrappers: one
                                // around ChartEntrySelectedHandler and one around
                                // ChartScaleHandler. Both handlers are bound to this
                                // UIIxneTec.
                                lineChart.setOnChartGestureListener(new ChartGestureListener(lineChart, new EntryConsumerLambda(chartEntrySelectedHandler), new FloatConsumerLambda(chartScaleHandler)));
                            }
                        }
                        // The label is taken from xLabels at the index given by the x of the last
                        // entry, truncated to int. That x must be a valid index, or List.get throws
                        // IndexOutOfBoundsException. For example, x = 5.0 selects the sixth pair,
                        // and that pair's first value is the label.
                        Object labels = chartDataModel.getChartViewModel().getXLabels().getValue();
                        r6.f_2.b(labels);
                        List list2 = (List) labels;
                        r6.f_2.d(list, "list");
                        ZonedDateTime label = (ZonedDateTime) ((Pair) list2.get((int) ((Entry) kotlin.collections.CollectionsKt.last(list)).getX())).getFirst();
                        ((PowerViewModel) chartDataModel.powerViewModel.getValue()).updateToolbar((UserSpacePresenter) chartDataModel.toolbarViewModel.getValue(), isPortrait, ((Entry) kotlin.collections.CollectionsKt.last(list)).getY(), label);
                    }
                }
                return;
            }
        }
    }
}
