/*
 * Runs a live fetal heart monitoring session and builds its result. bindViews takes the shared
 * HeartMonitor, starts its recording and an ElapsedTimer, and each tick (RecordStateListener)
 * posts to dataSource. RecordDataListener then reads a frame, shows its rate and, while recording,
 * appends it to movementLog and plots it. Start writes audio to a fixed file in recordFolder, the
 * movement button counts movements and stores their times, and stop captures a screenshot and
 * opens a popup. The popup's answer arrives in TransmitStringData, which fills a Feedback. mode
 * chooses the child or adult layout, and resetRecording returns the views and collected strings to
 * their initial state.
 */
package com.talsadex.client.uiframe;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsadex.client.R;
import com.app.client.fragment.MessageHandlers;
import com.talsadex.client.net.RequestParams;
import com.talsadex.client.request.obj.Feedback;
import com.talsadex.client.rsp.obj.FetalMovementInfo;
import com.bramerel.client.tool.ScreenshotUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.view.LocationFailPopupWindow;
import com.talsadex.client.view.YunZhouPickerView;
import com.talsadex.client.view.YunZhouPopupWindow;
import com.talsadex.client.view.pickerview.Constant;
import com.daltalix.chart.ADFetalHeartChart;
import com.daltalix.chart.FHRAndTocoChartLineView;
import com.daltalix.chart.model.TimeSample;
import com.daltalix.fetal.HeartMonitor;
import com.daltalix.timer.ElapsedTimer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/***
 * 胎心监护主页面
 */
public class FetalRecordPage extends BaseJkxFragment implements View.OnClickListener, LocationFailPopupWindow.TransmitDatassQueRen, YunZhouPopupWindow.TransmitDatass {
    /**
     * Drives the tick callbacks and supplies the elapsed time text used for the time view and
     * movement stamps.
     */
    ElapsedTimer fetalSensor;

    /**
     * Set by saveChartImage and read by buildUploadRequest; it is null until the first capture.
     */
    String imagePath;
    ADFetalHeartChart chart;
    FHRAndTocoChartLineView lineView;
    TextView connectionStateView;
    TextView timeView;
    private FrameLayout chartContainer;
    private Button startButton;
    private ImageView fetalMovementButton;
    private TextView stopButton;
    /**
     * Obtained through getInstance, so the device object is shared beyond this page.
     */
    HeartMonitor fetalHeartDevice;
    private RelativeLayout endDisplay;
    private RelativeLayout startDisplay;
    private RelativeLayout endAdultDisplay;
    private TextView endAdultView;
    private LinearLayout modeSwitchLayout;
    private LinearLayout fetalMovementLayout;
    YunZhouPopupWindow yunZhouPopup; //孕周，预产期
    private YunZhouPickerView timePicker; //时间选择器
    private TextView fetalMovementTimesView; //胎动次数
    private TextView modeTitleView; //模式
    private LocationFailPopupWindow failPopup;
    private ImageView modeIconView;

    /**
     * Points marked with the movement button, handed to lineView as its overlay list.
     */
    private ArrayList<TimeSample> movements = new ArrayList<TimeSample>();

    public FetalRecordPage(Context context, EventCallback cb) {
        super(context, cb);
    }

    /**
     * The popup is built once and reused; its text is set only on creation, and a confirmation
     * comes back through TransmitStringDataQueRen.
     */
    public void showExitConfirm() {
        if (failPopup == null) {
            failPopup = new LocationFailPopupWindow(
                    mContext);
            failPopup.setTransmitData(this);
            failPopup.setDisplayText("您确认要退出么？");
        }
        failPopup.showAtLocation(mJkxView,
                Gravity.CENTER, 0, 0);
    }

    /**
     * A new picker is built on each call, starting at today; its selection goes through
     * TimeSelectListener into yunZhouPopup.
     */
    private void showTimePicker() {
        timePicker = new YunZhouPickerView(mContext, Constant.Type.YUN_ZHOU);
        timePicker.setTime(new Date());
        timePicker.setCyclic(true);//循环显示
        //设置选中监听
        timePicker
                .setOnTimeSelectListener(new TimeSelectListener(this));
        timePicker
                .showAtLocation(mJkxView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Copied into the Feedback id when the user confirms.
     */
    private String recordId;

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    @Override
    protected void createJkxLayout() {
        mJkxView = LayoutInflater.from(mContext).inflate(
                R.layout.activity_recording, null);
    }

    private void setupTitleBar() {
        Button b = (Button) mJkxView.findViewById(R.id.jkx_title_left_btn);
        b.setVisibility(View.VISIBLE);
        b.setOnClickListener(this);
        TextView tv = (TextView) mJkxView.findViewById(R.id.jkx_title_center);
        tv.setText("胎心监护");
    }

    /**
     * Field initialisers pair the listener with a handler built for this page; RecordStateListener
     * posts empty messages to dataSource on every tick.
     */
    MessageHandlers.MessageListener dataListener = new RecordDataListener(this);
    MessageHandlers.ListenerHandler dataSource = MessageHandlers
            .createWithListener(this, dataListener);

    private void bindViews() {
        endDisplay = (RelativeLayout) mJkxView.findViewById(R.id.end_display);
        startDisplay = (RelativeLayout) mJkxView.findViewById(R.id.start_display);
        endAdultDisplay = (RelativeLayout) mJkxView.findViewById(R.id.end_display_adult);
        modeSwitchLayout = (LinearLayout) mJkxView.findViewById(R.id.mode_switch);
        modeSwitchLayout.setOnClickListener(this);
        endAdultView = (TextView) mJkxView.findViewById(R.id.end_adult);
        endAdultView.setOnClickListener(this);
        connectionStateView = (TextView) mJkxView.findViewById(
                R.id.tvConnectedState);
        timeView = (TextView) mJkxView.findViewById(R.id.tvTime);
        chart = (ADFetalHeartChart) mJkxView.findViewById(R.id.aDFetalHeartChart);
        fetalMovementLayout = (LinearLayout) mJkxView.findViewById(R.id.taidong_display);
        fetalMovementTimesView = (TextView) mJkxView.findViewById(R.id.taidong_times);
        startButton = (Button) mJkxView.findViewById(R.id.start);
        stopButton = (TextView) mJkxView.findViewById(R.id.stop);
        fetalMovementButton = (ImageView) mJkxView.findViewById(R.id.btnFetalMovement);
        modeTitleView = (TextView) mJkxView.findViewById(R.id.jkx_title_right);
        modeIconView = (ImageView) mJkxView.findViewById(R.id.icon);
        // The monitor is set up and started while views are bound, before any Start click.
        fetalHeartDevice = HeartMonitor.getInstance(mContext);

        fetalSensor = new ElapsedTimer();
        fetalSensor.setListener(new RecordStateListener(this));
        // lineView is filled only when the chart view exists; later drawing calls go through it.
        if (chart != null) {
            chart.setRunning(false);
            lineView = chart.getLineView();
        }

        fetalHeartDevice.startRecording();
        fetalHeartDevice.flushRecording();
        fetalSensor.startTimer();
        fetalHeartDevice.setRecordingListener(new RecordErrorListener(this));

        fetalHeartDevice.setConnectionListener(new DeviceConnectionListener(this));
        startButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);
        fetalMovementButton.setOnClickListener(this);
    }

    protected void resetDevice() {
        fetalHeartDevice.startRemote();
    }

    /**
     * Stamps the movement with the current elapsed time text and sets the whole list again as the
     * overlay.
     */
    protected void addMovementPoint() {
        movements.add(new FetalMovementInfo(fetalSensor.getTimeText()));
        lineView.setOverlay(movements);
    }

    protected void startRecording() {
        /*
        *开始记录胎心监护数据
        * **/
        startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date());
        // Only the end panel for the current mode is shown: "1" uses endDisplay, others
        // endAdultDisplay.
        startDisplay.setVisibility(View.GONE);
        if ("1".equals(mode)) {
            endDisplay.setVisibility(View.VISIBLE);
        } else {
            endAdultDisplay.setVisibility(View.VISIBLE);
        }

        // Points and samples from an earlier run are cleared before the new file is opened.
        movements.clear();
        lineView.clearSamples();
        // File name "1111" must match the "/1111.wav" path in buildUploadRequest.
        fetalHeartDevice.setOutputFile(recordFolder, "1111");
        fetalHeartDevice.saveToFile();
        fetalSensor.resetTicks();
    }

    /**
     * Captures the page view to a fixed PNG under external DCIM, replacing the previous capture;
     * mContext is cast to Activity, so the page needs an Activity context.
     */
    protected void saveChartImage() {
        imagePath = Environment
                .getExternalStorageDirectory()
                + "/DCIM/"
                + "aaaa" + ".png";
        ScreenshotUtil.capture((Activity) mContext, mJkxView, new File(imagePath));
        fetalHeartDevice.finishCapture();
    }

    public void showYunZhouPopup() {
        if (yunZhouPopup == null) {
            yunZhouPopup = new YunZhouPopupWindow(
                    mContext);
            yunZhouPopup.setTransmitData(this);
        }
        yunZhouPopup.showAtLocation(mJkxView,
                Gravity.CENTER, 0, 0);
    }

    /**
     * Same rule as the back button: exit goes straight out only when the device is not recording.
     */
    public void exitOrConfirm() {
        if (fetalHeartDevice.isRecording()) {
            showExitConfirm();
        } else {
            mEventCallBack.onEvent2(1, null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jkx_title_left_btn:
                if (fetalHeartDevice.isRecording()) {
                    showExitConfirm();
                } else {
                    mEventCallBack.onEvent2(1, null);
                }

                break;
            case R.id.mode_switch: //模式切换
                // While recording, capture is finished and both end panels are hidden before the
                // mode flips.
                if (fetalHeartDevice.isRecording()) {
                    fetalHeartDevice.finishCapture();
                    endDisplay.setVisibility(View.GONE);
                    endAdultDisplay.setVisibility(View.GONE);
                }
                // mode is changed before resetRecording because reset chooses which end panel to
                // hide from it.
                if ("1".equals(mode)) {
                    mode = "2"; //成人模式
                    resetRecording();
                    showAdultMode();
                } else {
                    mode = "1"; //儿童模式
                    resetRecording();
                    showChildMode();
                }

                break;
            case R.id.start:
                startRecording();
                break;
            case R.id.btnFetalMovement: //胎动按钮
                // Reads the count back from its label, so the label is the true count, e.g. "3"
                // becomes 4.
                movementCount = Integer.parseInt(fetalMovementTimesView.getText().toString());
                movementCount += 1;
                fetalMovementTimesView.setText("" + movementCount);
                // Each movement appends the current time label plus a comma, e.g. "01:05,02:10,";
                // the trailing comma is removed on confirm.
                movementTimes += timeView.getText().toString() + ",";
                addMovementPoint();
                break;
            case R.id.stop: //停止按钮
                // The result popup opens first, then the screenshot is taken and capture finished.
                showYunZhouPopup();
                saveChartImage();
                break;
            case R.id.areaID: //孕周预产期
                mEventCallBack.onEvent2(3, null);
                break;
            default:
                break;
        }

    }

    /**
     * Finishes the capture and then clears the screen state, keeping the current mode.
     */
    public void stopAndResetMode() {
        fetalHeartDevice.finishCapture();
        resetRecording();
    }

    /**
     * The record was saved on the server: the screen and the collected values start over.
     */
    public void onAddSuccess() {
        // movementCount is cleared here as well as the collected strings, unlike resetRecording.
        movementCount = 0;
        movementTimes = "";
        resetRecording();
    }

    public void bindHandler(Handler handler) {
        View v = mJkxView.findViewById(R.id.jkx_title_center);
        ViewHandlerUtil.bind(v, handler);
    }

    @Override
    protected void initJkxData() {
        setupTitleBar();
        bindViews();
    }

    /**
     * The movement counter is visible only in child mode.
     */
    private void showChildMode() {
        fetalMovementLayout.setVisibility(View.VISIBLE);
        modeTitleView.setText("儿童模式");
        modeIconView.setBackgroundResource(R.drawable.icon_taierlit);
    }

    private void showAdultMode() {
        fetalMovementLayout.setVisibility(View.GONE);
        modeTitleView.setText("成人模式");
        modeIconView.setBackgroundResource(R.drawable.icon_chengrenlit);
    }

    /**
     * One instance reused for every confirm; each confirm overwrites all of its fields.
     */
    private Feedback feedback = new Feedback();
    private String mode = "1"; //1为儿童模式,2为成人模式
    private int movementCount = 0; //胎动数量
    /**
     * Heart values, each followed by a comma, appended by RecordDataListener while recording, e.g.
     * "132,135,".
     */
    String movementLog = "";
    private String movementTimes = "";
    /**
     * Set when Start is pressed, in yyyy-MM-dd HH:mm:ss format, and sent as the feedback status.
     */
    private String startTime = ""; //开始时间

    @Override
    public void TransmitStringData(String strData) {
        // "&" opens the time picker, "cancel" resets and leaves, and any text containing "ok"
        // confirms.
        if ("&".equals(strData)) {
            showTimePicker();
        } else if ("cancel".equals(strData)) {
            resetRecording();
            if (timePicker != null && timePicker.isShowing()) {
                timePicker.dismiss();
            }
            mEventCallBack.onEvent2(1, null);
        } else if (strData.contains("ok")) { //如果用户点确认
            if (timePicker != null && timePicker.isShowing()) {
                timePicker.dismiss();
            }
            // The confirm text must have at least two "&"-separated parts; data[1] becomes the
            // feedback image.
            String[] data = (strData).split("&");
            feedback.setFeedbackId(recordId);
            if (!"".equals(movementLog)) {
                // Drops the trailing comma, e.g. "132,135," becomes "132,135".
                movementLog = movementLog.substring(0, movementLog.length() - 1);
            }
            if (!"".equals(movementTimes)) { //如果发生胎动
                movementTimes = movementTimes.substring(0,
                        movementTimes.length() - 1);
            }
            feedback.setFeedbackType(movementLog); //胎心率数据
            feedback.setFeedbackTitle(mode);//模式
            feedback.setFeedbackBody(timeView.getText().toString()); //监测时长
            feedback.setFeedbackContact(movementTimes); //胎动时间
            feedback.setFeedbackImage(data[1]);
            feedback.setFeedbackStatus(startTime);
            mEventCallBack.onEvent2(5, feedback);
        }
    }

    /**
     * Pairs the last screenshot path with the audio path; the file name must match the one given
     * to setOutputFile in startRecording.
     */
    public RequestParams buildUploadRequest() {
        RequestParams params = new RequestParams();
        ArrayList<NameValuePair> arrList = new ArrayList<NameValuePair>();
        arrList.add(new BasicNameValuePair("IMG", imagePath));
        arrList.add(new BasicNameValuePair("MP3", recordFolder + "/1111.wav"));
        params.setParams(arrList);
        return params;
    }

    /**
     * movementCount is left alone, but the next movement click re-reads the label, so showing "0"
     * restarts counting.
     */
    private void resetRecording() {
        movements.clear();
        lineView.clearAnimation();
        lineView.clearFocus();
        lineView.clearSamples();
        fetalSensor.resetTicks();
        movementLog = "";
        movementTimes = "";
        fetalSensor.reset();
        connectionStateView.setText("0");
        timeView.setText("00:00");
        fetalMovementTimesView.setText("0");
        startDisplay.setVisibility(View.VISIBLE);
        if ("1".equals(mode)) {
            endDisplay.setVisibility(View.GONE);
        } else {
            endAdultDisplay.setVisibility(View.GONE);
        }
    }

    /**
     * Built once when the class loads, from the external storage directory.
     */
    private static final String recordFolder = Environment
            .getExternalStorageDirectory()
            + File.separator
            + "jiankangbiaoju";

    @Override
    public void TransmitStringDataQueRen(String strData) {
        showYunZhouPopup();
        saveChartImage();
    }

}
