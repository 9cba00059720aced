/*
 * OkHttp Dns that resolves a host through the platform resolver and reorders the result so IPv4
 * addresses come before IPv6 ones, exposed through a lazily created shared instance.
 */
package com.mg.base.http.http;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class Ipv4FirstDns implements Dns {
    private static Ipv4FirstDns instance;

    private Ipv4FirstDns() {
    }

    public static Ipv4FirstDns getInstance() {
        if (instance == null) {
            instance = new Ipv4FirstDns();
        }
        return instance;
    }


    /**
     * Resolves the host and orders IPv4 addresses before all others.
     */
    @Override
    public List<InetAddress> lookup(final String hostname) throws UnknownHostException {
        try {
            final List<InetAddress> inetAddresses = new ArrayList<>();
            final InetAddress[] addresses = InetAddress.getAllByName(hostname);
            for (final InetAddress address : addresses) {
                // Each IPv4 address is inserted at index 0, so IPv4 addresses end up reversed: [v4
                // A, v6 B, v4 C] becomes [C, A, B], while IPv6 addresses keep their order.
                if (address instanceof Inet4Address) {
                    // Inet4Address go first
                    inetAddresses.add(0, address);
                } else {
                    inetAddresses.add(address);
                }
            }
            return inetAddresses;
        } catch (final NullPointerException e) {
            final UnknownHostException unknownHostException = new UnknownHostException("Broken system behavior");
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
