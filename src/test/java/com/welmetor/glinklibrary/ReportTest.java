/*
 * Checks that AdSdkManager's identity comes from the config and the device, and that the TT
 * interstitial and reward video loads each reach a local HTTP server on report_url's port. Reports
 * arrive on the reporter's own threads, so the handler hands each query to a blocking queue, which
 * the test polls with a timeout.
 */
package com.welmetor.glinklibrary;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.sun.net.httpserver.HttpServer;
import com.welmetor.glinklibrary.adchannel.toutiao.TouTiaoAdManager;
import com.welmetor.glinklibrary.manager.AdSdkManager;
import com.welmetor.glinklibrary.utils.ConfigUtils;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class ReportTest extends AdTestBase {

    @Test
    public void identityComesFromConfigAndDevice() {
        AdSdkManager identity = AdSdkManager.getInstance();
        assertEquals("glink-demo", identity.appId);
        assertEquals("demo", identity.channel);
        assertEquals("device-1", identity.deviceId);
    }

    @Test
    public void interstitialAndVideoLoadsReachReportServer() throws Exception {
        LinkedBlockingQueue<String> reports = new LinkedBlockingQueue<>();
        // Uses the same port as report_url, since EventReporter sends there and nothing here
        // redirects it; if the port is taken, create throws.
        int port = Uri.parse(ConfigUtils.getInstance().getValue("report_url")).getPort();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/report", exchange -> {
            reports.add(exchange.getRequestURI().getQuery());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            TouTiaoAdManager tt = TouTiaoAdManager.getInstance();
            tt.initApplication(activity.getApplication());
            tt.initSdk(activity, events);
            loadEveryAdType(tt, "TT");
            // A TreeSet makes arrival order irrelevant; a poll that times out returns null, which
            // TreeSet rejects with NullPointerException.
            Set<String> received = new TreeSet<>();
            received.add(reports.poll(10, TimeUnit.SECONDS));
            received.add(reports.poll(10, TimeUnit.SECONDS));
            String from = "appId=glink-demo&channel=demo&deviceId=device-1&type=";
            assertEquals(Set.of(from + "INTERSTITIAL&action=LOAD", from + "VIDEO&action=LOAD"), received);
        } finally {
            server.stop(0);
        }
    }
}
