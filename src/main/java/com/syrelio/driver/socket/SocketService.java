/*
 * Keeps a line-based TCP push connection for the logged-in driver on its own thread and reports
 * the position every ten seconds from the main thread. keepConnected loops over readPushes, which
 * connects, sends a LOGIN message, parses each received line as JSON and hands it to the main
 * thread, where onPush posts EventBus events. All writes go through send, which queues them on a
 * single writer thread. mRunning, mSocket and mRetryLock are shared between the main, reader and
 * writer threads; onDestroy clears mRunning, closes the socket and wakes the reader so it exits.
 */
package com.syrelio.driver.socket;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.socks.library.KLog;
import com.syrelio.driver.api.ApiConfig;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.config.BizStatus;
import com.syrelio.driver.config.PositionType;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.MsgEvent;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.event.UpdataQueuelListEvent;
import com.syrelio.driver.event.UserEvent;
import com.syrelio.driver.socket.message.UploadLocationMessage;
import com.syrelio.driver.socket.message.base.MessageType;
import com.zenmevex.network.RetrofitRequestTool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

/**
 * Keeps the push socket to the server while the driver is logged in: logs in with the token,
 * reports the position every UPLOAD_INTERVAL, and posts each push as the event the screens
 * subscribe to.
 */
public class SocketService extends Service {

    /**
     * Push codes that are not order events.
     */
    public static final int PUSH_NEW_ORDER = 1001;
    /**
     * opCode values that onPush routes to their own events; every other opCode becomes an
     * OrderEvent.
     */
    public static final int PUSH_ACCOUNT_BANNED = 1012;
    public static final int PUSH_QUEUE_CHANGED = 3001;
    public static final int PUSH_MESSAGE = 6001;

    /**
     * Both delays are in milliseconds: a report every 10 s, and a reconnect attempt 5 s after a
     * drop unless a CONNECT event comes first.
     */
    private static final long UPLOAD_INTERVAL = 10_000;
    private static final long RECONNECT_DELAY = 5_000;

    public interface OnStartListener {
        void onStart();
    }

    /**
     * Static so startService can hand it to the instance; onStartCommand takes and clears it, so
     * it runs at most once per startService call.
     */
    private static OnStartListener sStartListener;

    @Inject
    UserRepository mUserRepository;
    @Inject
    AMapManager mAMapManager;
    @Inject
    OrderRepository mOrderRepository;

    /**
     * Upload ticks and push handling run on this main-thread handler, so mBizStatus is touched
     * only on the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread keeps outgoing lines in order and keeps socket writes off the main thread.
     */
    private final ExecutorService mWriter = Executors.newSingleThreadExecutor();
    /**
     * The reader thread waits on this between attempts; retryNow notifies it to cut the wait
     * short.
     */
    private final Object mRetryLock = new Object();
    /**
     * Volatile because the main thread clears mRunning and swaps mSocket while the reader and
     * writer threads read them.
     */
    private volatile boolean mRunning;
    private volatile Socket mSocket;
    /**
     * Sent with each report; it starts as empty driving until a BIZ_STATUS event replaces it.
     */
    private int mBizStatus = BizStatus.EMPTY_DRIVING;

    private final Runnable mUploadTask = new Runnable() {
        @Override
        public void run() {
            upload();
            // Reschedules itself, so reports repeat every UPLOAD_INTERVAL until onDestroy removes
            // all callbacks.
            mMainHandler.postDelayed(this, UPLOAD_INTERVAL);
        }
    };

    /**
     * Starts the service; listener runs once it has started.
     */
    public static void startService(Activity activity, OnStartListener listener) {
        // The listener is stored before the start request, because onStartCommand reads it later
        // on the main thread.
        sStartListener = listener;
        activity.startService(new Intent(activity, SocketService.class));
    }

    public static void stopService(Context context) {
        context.stopService(new Intent(context, SocketService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Application.getAppComponent().inject(this);
        EventBus.getDefault().register(this);
        mRunning = true;
        // Blocking connects and reads happen on this thread, never on the main thread.
        new Thread(this::keepConnected, "push-socket").start();
        // The first report goes out one interval after creation, not at once.
        mMainHandler.postDelayed(mUploadTask, UPLOAD_INTERVAL);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Read and clear before calling, so a later restart by the system, with START_STICKY, does
        // not run the same listener again.
        OnStartListener listener = sStartListener;
        sStartListener = null;
        if (listener != null) {
            listener.onStart();
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // The order matters: mRunning is cleared first so the reader loop will stop, closing the
        // socket breaks a blocking read, and the notify ends a reconnect wait, after which the
        // thread sees mRunning false and returns.
        mRunning = false;
        EventBus.getDefault().unregister(this);
        mMainHandler.removeCallbacksAndMessages(null);
        closeSocket();
        retryNow();
        mWriter.shutdown();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) {
        if (event.type == SocketEvent.CONNECT) {
            retryNow();
        } else if (event.type == SocketEvent.BIZ_STATUS) {
            // obj1 must be an Integer; any other type throws ClassCastException here. The new
            // status is reported straight away instead of waiting for the next tick.
            mBizStatus = (Integer) event.obj1;
            upload();
        }
    }

    /**
     * Runs on its own thread for the service's life: connects while the driver is logged in, reads
     * pushes until the connection drops, then waits RECONNECT_DELAY (or a CONNECT event).
     */
    private void keepConnected() {
        while (mRunning) {
            // While logged out no connection is tried; the loop just rechecks every
            // RECONNECT_DELAY.
            if (mUserRepository.isLogin()) {
                readPushes();
            }
            synchronized (mRetryLock) {
                try {
                    // Checked inside the lock so a stop that arrives between the read and the wait
                    // does not leave the thread sleeping a full delay.
                    if (mRunning) {
                        mRetryLock.wait(RECONNECT_DELAY);
                    }
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    private void readPushes() {
        // SOCKET_DOMAIN must be "host:port"; a missing port or non-numeric port throws, which the
        // catch below logs as a failed attempt.
        String[] address = ApiConfig.SOCKET_DOMAIN.split(":");
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(address[0], Integer.parseInt(address[1])));
            // Published only after connect succeeds, so send and upload drop messages until the
            // connection is up.
            mSocket = socket;
            UploadLocationMessage login = new UploadLocationMessage();
            login.setType(MessageType.LOGIN);
            login.setToken(RetrofitRequestTool.getToken(Application.getAppComponent().sp()));
            login.setClientUuid(mUserRepository.getLocalDriverUuid());
            login.setDriverUuid(mUserRepository.getLocalDriverUuid());
            // The login message carries the token and the driver id and goes out before any
            // position report, since it is queued first.
            send(login);
            EventBus.getDefault().post(new SocketEvent(SocketEvent.CONNECTED));
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String line;
            // Reads until the server closes the stream or the socket is closed; each line is one
            // JSON push, and one that fails to parse throws and ends this connection.
            while ((line = reader.readLine()) != null) {
                SocketPushContent push = JSON.parseObject(line, SocketPushContent.class);
                // Parsed on this thread, handled on the main thread, so onPush and the events it
                // posts run on the main thread.
                mMainHandler.post(() -> onPush(push));
            }
        } catch (IOException | RuntimeException e) {
            KLog.e(e);
        }
        // Cleared before DISCONNECTED is posted, so writes queued after the drop are skipped
        // rather than sent to a closed socket.
        mSocket = null;
        EventBus.getDefault().post(new SocketEvent(SocketEvent.DISCONNECTED));
    }

    private void retryNow() {
        synchronized (mRetryLock) {
            mRetryLock.notifyAll();
        }
    }

    private void closeSocket() {
        Socket socket = mSocket;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                KLog.e(e);
            }
        }
    }

    /**
     * Posts a push as the event its subscribers wait for; a new order the driver chose to ignore
     * is dropped.
     */
    private void onPush(SocketPushContent push) {
        switch (push.opCode) {
            case PUSH_ACCOUNT_BANNED:
                EventBus.getDefault().post(new UserEvent(4, push.data));
                break;
            case PUSH_MESSAGE:
                EventBus.getDefault().post(new MsgEvent(PUSH_MESSAGE, push.data));
                break;
            case PUSH_QUEUE_CHANGED:
                EventBus.getDefault().post(new UpdataQueuelListEvent());
                break;
            case PUSH_NEW_ORDER:
                // A new order is posted only when its orderUuid is not in the stored ignore list;
                // the check is asynchronous, so the event may follow later pushes.
                mOrderRepository.ignoreList().defaultIfEmpty(null).subscribe(ignored -> {
                    if (ignored == null || !ignored.contains(push.data.orderUuid)) {
                        postOrderEvent(push);
                    }
                }, KLog::e);
                break;
            default:
                postOrderEvent(push);
                break;
        }
    }

    private void postOrderEvent(SocketPushContent push) {
        // The main order id is passed alongside the whole push; a push without data gives null.
        EventBus.getDefault().post(new OrderEvent(push.opCode, push,
                push.data == null ? null : push.data.mainOrderUuid));
    }

    /**
     * Reports the last position with the driver's business status.
     */
    private void upload() {
        AMapLocation location = mAMapManager.getLastLocation();
        // Nothing is sent before a first location fix or while disconnected; that tick is simply
        // lost.
        if (location == null || mSocket == null) {
            return;
        }
        UploadLocationMessage message = new UploadLocationMessage();
        message.setType(MessageType.UPLOAD_LOCATION);
        message.setAppid("YOUR_APP_ID");
        message.setBizStatus(mBizStatus);
        message.setDriverType(AppConfig.getDriverType());
        message.setAreaCode(location.getAdCode());
        message.setLat(location.getLatitude());
        message.setLng(location.getLongitude());
        message.setPositionType(PositionType.SJZF);
        message.setAngle(location.getBearing());
        message.setSpeed(location.getSpeed());
        message.setElevation(location.getAltitude());
        message.setAccuracy(location.getAccuracy());
        message.setCarModelType(mUserRepository.getCarLevelType());
        message.setClientUuid(mUserRepository.getLocalDriverUuid());
        message.setDriverUuid(mUserRepository.getLocalDriverUuid());
        // The current time in milliseconds, as text, distinguishes each report.
        message.setLocationUuid(System.currentTimeMillis() + "");
        send(message);
    }

    private void send(UploadLocationMessage message) {
        // The newline ends the message, matching the line-per-message framing used for reading.
        String line = JSON.toJSONString(message) + "\n";
        mWriter.execute(() -> {
            // Read again on the writer thread, because the socket may have dropped between
            // queueing and writing.
            Socket socket = mSocket;
            if (socket == null) {
                return;
            }
            try {
                OutputStream out = socket.getOutputStream();
                out.write(line.getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                KLog.e(e);
            }
        });
    }
}
