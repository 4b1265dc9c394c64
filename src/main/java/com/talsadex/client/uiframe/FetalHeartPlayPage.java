/*
 * Shows a saved fetal heart record and replays it. setDetectData parses the comma-separated heart
 * values and movement entries from the response, then bindViews fills the views, builds an
 * AudioPlayer for the record's audio URI and schedules a 500 ms timer. On each tick PlayTickTask
 * checks the playing flag, the player state and playIndex. When all three hold, it posts to
 * PlayProgressHandler, which shows the value at playIndex, scrolls the chart and advances the
 * index. The play button toggles the audio and the playing flag, onPlaybackComplete marks a
 * finished run so the next start rewinds the index, and stopPlayback releases the player and
 * cancels the timer.
 */
package com.talsadex.client.uiframe;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.FetalMovementInfo;
import com.talsadex.client.rsp.obj.JkxQueryBrChildResponse;
import com.talsadex.client.rsp.obj.JkxQueryHeartDetectResponse;
import com.bramerel.client.tool.AudioPlayer;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.daltalix.chart.ADFetalHeartPlayChart;
import com.daltalix.chart.FHRAndTocoPlayChartView;
import com.daltalix.chart.model.TimeSample;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 胎心监护结果查看页面
 */
public class FetalHeartPlayPage extends BaseJkxFragment implements View.OnClickListener, AudioPlayer.PlaybackListener {

    /**
     * Read by PlayProgressHandler for the scroll view and point spacing on every step.
     */
    ADFetalHeartPlayChart playChart;
    private Button evaluateButton; //评价按钮
    private TextView durationView; //监测时长
    TextView heartRateView; //胎心率
    private TextView movementCountView; //胎动次数
    private TextView recordTimeView; //录制时间
    private ImageView playButton; //播放
    private TextView currentTimeView; //当前播放时间
    private TextView totalTimeView; //总时间
    private SeekBar seekBar;
    /**
     * One int per entry of MONITORING_STR, indexed by playIndex during replay; package-visible for
     * the tick task and handler.
     */
    ArrayList<Integer> heartValues;
    /**
     * Passed to the chart together with heartValues; setDetectData empties it on each call.
     */
    private ArrayList<Integer> markers;
    /**
     * One FetalMovementInfo per entry of FETALMOVEMENT_NUM, drawn as overlays on the play view.
     */
    private ArrayList<TimeSample> movementInfos;
    private JkxQueryHeartDetectResponse detectResponse;
    /**
     * Single timer for the page; once stopPlayback cancels it, it cannot schedule again.
     */
    private Timer timer = new Timer();
    /**
     * Package-visible so PlayTickTask can check isPlaying before posting a step.
     */
    AudioPlayer player;
    private LinearLayout doctorAdviceLayout; //医生建议背景
    private TextView doctorNameView; //医生名称
    private TextView doctorAdviceView; //医生建议
    /**
     * Changed only by the play button; PlayTickTask posts nothing while it is false.
     */
    boolean playing = false; //是否是播放状态
    /**
     * Set by onPlaybackComplete and cleared when play restarts from the beginning.
     */
    private boolean paused = false; //是否已播放完毕
    /**
     * Index of the next heart value to show; it starts at 1, but a replay after completion
     * restarts at 0, so a first run shows heartValues.get(1) first and a replay
     * heartValues.get(0).
     */
    int playIndex = 1;

    public FetalHeartPlayPage(Context context, EventCallback cb) {
        super(context, cb);
    }

    @Override
    protected void createJkxLayout() {
        // Inflated without a parent; the other setup methods look up their views in this tree.
        mJkxView = LayoutInflater.from(mContext).inflate(R.layout.jkx_heart_custody_play_view,
                null);
    }

    public void bindHandler(Handler handler) {
        View v = mJkxView.findViewById(R.id.jkx_title_center);
        ViewHandlerUtil.bind(v, handler);
    }

    @Override
    protected void initJkxData() {
        setupTitleBar();
    }

    /**
     * Both the left button and the right title text are routed to onClick, which tells them apart
     * by id.
     */
    public void setupTitleBar() {
        Button b = (Button) mJkxView
                .findViewById(R.id.jkx_title_left_btn);
        b.setVisibility(View.VISIBLE);
        b.setOnClickListener(this);
        TextView tv = (TextView) mJkxView
                .findViewById(R.id.jkx_title_center);
        tv.setText(mContext.getResources().getString(R.string.fetal_check));
        TextView tvRight = (TextView) mJkxView.findViewById(R.id.jkx_title_right);
        tvRight.setText(mContext.getResources().getString(R.string.send_doctor));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);
    }

    /** 设置胎心监测数据
     * @param detect 监测数据
     **/
    public void setDetectData(JkxQueryHeartDetectResponse detect) {
        // The lists are created on first use and cleared on every later call, so each call
        // replaces the previous record's data.
        detectResponse = detect;
        if (heartValues == null) {
            heartValues = new ArrayList<>();
        }
        heartValues.clear();
        // An empty string leaves heartValues empty; otherwise every entry must parse as an int,
        // e.g. "120,131,128" gives [120, 131, 128], and a non-numeric entry throws
        // NumberFormatException.
        if (!"".equals(detectResponse.getMONITORING_STR())) {
            String[] heartStr = detectResponse.getMONITORING_STR().split(",");
            for (int i = 0; i < heartStr.length; i++) {
                heartValues.add(Integer.parseInt(heartStr[i]));
            }
        }

        if (markers == null) {
            markers = new ArrayList<>();
        }
        markers.clear();
        if (movementInfos == null) {
            movementInfos = new ArrayList<>();
        }
        movementInfos.clear();

        // Each raw entry is handed unparsed to the FetalMovementInfo constructor.
        if (!"".equals(detectResponse.getFETALMOVEMENT_NUM())) {
            String[] moveStrcts = detectResponse.getFETALMOVEMENT_NUM().split(",");
            for (int i = 0; i < moveStrcts.length; i++) {
                FetalMovementInfo movmentSample = new FetalMovementInfo(
                        moveStrcts[i]);
                movementInfos.add(movmentSample);
            }
        }

        // bindViews reads detectResponse and the lists, so it must run after they are filled.
        bindViews();
    }

    /**
     * Grows by one line per replay step in PlayProgressHandler and is written out whole each time.
     */
    String logText;

    /**
     * Creates the log directory if needed, then opens the file without append mode, so each call
     * replaces the file with the full text passed in.
     */
    void writeLog(String logs) {
        String lgogPath = Environment.getExternalStorageDirectory()
                .toString() + "/jkx/logcat/";
        File logFile = new File(lgogPath);
        if (!logFile.exists()) {
            logFile.mkdirs();
        }
        try {
            FileOutputStream stream = new FileOutputStream(lgogPath + "2.txt");

            try {
                stream.write(logs.getBytes());
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Scheduled once in bindViews; scheduling the same TimerTask twice throws
     * IllegalStateException, so bindViews may run only once per page.
     */
    private TimerTask playTask = new PlayTickTask(this);

    /**
     * Built with the no-argument Handler constructor, it binds to the Looper of the thread that
     * creates the page, so steps posted from the timer thread run on that thread.
     */
    Handler progressHandler = new PlayProgressHandler(this);

    public void bindViews() {
        playChart = (ADFetalHeartPlayChart) mJkxView.findViewById(R.id.adPlayChart);

        playChart.setData(heartValues, markers);
        // 医生建议
        doctorAdviceLayout = (LinearLayout) mJkxView.findViewById(R.id.layout_doctor_advice);
        doctorNameView = (TextView) mJkxView.findViewById(R.id.tv_doctor_name);
        doctorAdviceView = (TextView) mJkxView.findViewById(R.id.tv_doctor_advice);
        evaluateButton = (Button) mJkxView.findViewById(R.id.bt_evaluation);
        evaluateButton.setOnClickListener(this);
        // Only the first advice is shown; with no advices the advice block is hidden.
        if (detectResponse.getADVICES() != null && detectResponse.getADVICES().size() > 0) {
            doctorAdviceLayout.setVisibility(View.VISIBLE);
            doctorNameView.setText(detectResponse.getADVICES().get(0).getD_NAME());
            doctorAdviceView.setText(detectResponse.getADVICES().get(0)
                    .getADVICE());
            // An E_STATUS of "1" relabels the evaluate button and makes it neither focusable nor
            // clickable.
            if ("1".equals(detectResponse.getADVICES().get(0)
                    .getE_STATUS())) {
                evaluateButton.setText(mContext.getResources().getString(R.string.already_pingjia));
                evaluateButton.setBackgroundResource(R.drawable.bg_shap_button_5);
                evaluateButton.setFocusable(false);
                evaluateButton.setClickable(false);
            }
        } else {
            doctorAdviceLayout.setVisibility(View.GONE);
        }

        durationView = (TextView) mJkxView.findViewById(R.id.time_long);
        heartRateView = (TextView) mJkxView.findViewById(R.id.taixinlv);
        // Stays at zero until the first replay step writes a real value.
        heartRateView.setText("0BPM");
        movementCountView = (TextView) mJkxView.findViewById(R.id.taidong);
        recordTimeView = (TextView) mJkxView.findViewById(R.id.luzhi_time);
        recordTimeView.setText(detectResponse.getMONITORING_TIME());
        playButton = (ImageView) mJkxView.findViewById(R.id.play);
        currentTimeView = (TextView)  mJkxView.findViewById(R.id.current_play_time);
        totalTimeView = (TextView) mJkxView.findViewById(R.id.sum_play_time);
        seekBar = (SeekBar) mJkxView.findViewById(R.id.seekbar);
        seekBar.setOnSeekBarChangeListener(new ProgressSeekListener());
        Uri path = Uri.parse(detectResponse.getMP3());
        player = new AudioPlayer(mContext, seekBar, playButton, currentTimeView, totalTimeView, path);
        player.setPlaybackListener(this);
        durationView.setText(detectResponse.getMONITORING_DURATION());
        playButton.setOnClickListener(this);
        // Splitting an empty string still yields one element, so the count is forced to 0 for that
        // case; "a,b,c" gives 3.
        int movementCount = detectResponse.getFETALMOVEMENT_NUM().split(",").length;
        if ("".equals(detectResponse.getFETALMOVEMENT_NUM())) {
            movementCount = 0;
        }
        movementCountView.setText(movementCount + mContext.getResources().getString(R.string.times));
        playChart.getPlayView().setOverlayValues(movementInfos);
        // The play view ignores touches; it moves only through the scroll calls made during
        // replay.
        playChart.getPlayView().setTouchEnabled(false);
        playChart.setListener(new PlayChartListener(this));

        // The first tick runs at once and then every 500 ms, and each qualifying tick advances one
        // sample, so the chart moves two points per second while playing.
        timer.schedule(playTask, 0, 500);
        HorizontalScrollView sv = playChart.getScrollView();
        // Starts the chart at a horizontal offset of 100 px, keeping the current vertical scroll.
        sv.scrollTo(100, sv.getScrollY());
        FHRAndTocoPlayChartView pv = playChart.getPlayView();
        int width = pv.getWidth();
    }

    @Override
    public void onClick(View v) {
        // One bundle is shared by the cases; only the forwarding cases fill it.
        Bundle arg = new Bundle();
        switch (v.getId()) {
            case R.id.jkx_title_left_btn:
                mEventCallBack.onEvent2(1, null);
                break;
            case R.id.jkx_title_right:
                // If the record has already been sent, a toast is shown; otherwise the whole
                // response goes out as a Serializable under "heart_detect_detail".
                if (detectResponse.getSEND_STATUS().equals("1")) {
                    ToastUtil.show(mContext, mContext.getResources()
                            .getString(R.string.record_sended), Toast.LENGTH_SHORT);
                } else {
                    arg.putSerializable("heart_detect_detail",
                            detectResponse);
                    mEventCallBack.onEvent2(4, arg);
                }

                break;
            case R.id.bt_evaluation: //评价医生
                // Uses the ids of the first advice, the same entry bindViews displays.
                arg.putString("RECORD_ID", detectResponse.getADVICES().get(0)
                        .getID());
                arg.putString("RECORD_TYPE", "7");
                arg.putString("DOCTOR_ID", detectResponse.getADVICES().get(0)
                        .getD_ID());
                mEventCallBack.onEvent2(5, arg);
                break;
            case R.id.play: //播放
                // Pausing keeps playIndex, so resuming continues the chart where it stopped.
                if (player.isPlaying()) {
                    playing = false;
                    player.pause();
                    playButton.setBackgroundResource(R.drawable.icon_txjh_bofang);
                } else {
                    playing = true;
                    // After a completed run, the chart index returns to the first sample before
                    // the audio restarts.
                    if (paused) { //播放完毕后从头开始
                        playIndex = 0;
                        paused = false;
                    }
                    player.start();
                    playButton.setBackgroundResource(R.drawable.icon_txjh_stop);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Converts the bar position to milliseconds while dragging and seeks only on release; this
     * moves the audio, and playIndex and the chart are left unchanged.
     */
    class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

        int progressMs;

        @Override
        public void onProgressChanged(SeekBar seekBar,
                                      int progress, boolean fromUser) {
            if (player.mediaPlayer != null) {
                // Scales progress by the track length, e.g. duration 60000 ms, max 100 and
                // progress 25 give 15000 ms; without a media player the previous value is kept.
                progressMs = player.mediaPlayer.getDuration() * progress
                        / seekBar.getMax();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (player.mediaPlayer != null) {
                player.mediaPlayer.seekTo(progressMs);
            }
        }
    }

    /**
     * Reacts only to a null response, showing a wait message; non-null responses are not used
     * here.
     */
    public void handleBrChildResponse(JkxQueryBrChildResponse response) {
        if (response == null) {
            ToastUtil.show(mContext, mContext.getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Releases the audio first, then cancels the timer so no further ticks are posted.
     */
    public void stopPlayback() {
        player.release();
        timer.cancel();
    }

    @Override
    public void onPlaybackComplete() {
        paused = true;
    }
}
