/*
 * Simple NTP client: requestTime sends one 48-byte UDP query to port 123, reads the reply into the
 * same buffer, checks it and stores round-trip delay, clock offset, corrected time and the
 * elapsedRealtime at reception in public fields that the getters return. Those fields are written
 * only after a successful exchange, so after a failed call they keep their earlier values, or zero
 * if none succeeded. writeTimestamp and readTimestamp convert between Unix milliseconds and the
 * 64-bit NTP timestamp, using readUnsignedInt for big-endian unsigned reads. isHostReachable only
 * resolves the name and sends nothing.
 */
package app.asset.io;

import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;

import app.core.text.codec.strings.StringDecoder;
import app.core.text.codec.strings.StringDecoder2;

public class NtpClient {

    public long delay;
    public long correctedTime;
    public long elapsedRealtime;
    public long offset;

    public long getDelay() {
        return delay;
    }

    public long getOffset() {
        return offset;
    }

    public long getElapsedRealtime() {
        return elapsedRealtime;
    }

    public long getCorrectedTime() {
        return correctedTime;
    }

    public static class NtpException extends Exception {
        public NtpException(String message) {
            super(message);
        }
    }


    public final void writeTimestamp(byte[] array, int offset, long time) {
        // Zero becomes eight zero bytes, matching readTimestamp, which reads all-zero bytes back
        // as 0.
        if (time == 0) {
            Arrays.fill(array, offset, offset + 8, (byte) 0);
            return;
        }

        long seconds = time / 1000L;
        long milliseconds = time - seconds * 1000L;

        // Секунды между эпохой NTP (1900) и эпохой Unix (1970)
        seconds += 2208988800L;

        // Scales milliseconds to units of 2^-32 second: 500 ms gives 500 * 4294967296 / 1000 =
        // 2147483648, which is 0x80000000.
        long fraction = milliseconds * 0x100000000L / 1000L;

        // Big-endian order; each cast keeps only the low eight bits of the shifted value.
        array[offset] = (byte) (seconds >> 24);
        array[offset + 1] = (byte) (seconds >> 16);
        array[offset + 2] = (byte) (seconds >> 8);
        array[offset + 3] = (byte) seconds;
        array[offset + 4] = (byte) (fraction >> 24);
        array[offset + 5] = (byte) (fraction >> 16);
        array[offset + 6] = (byte) (fraction >> 8);
        // The lowest fraction byte is a random 0 to 254 instead of fraction bits, a change of well
        // under a microsecond.
        array[offset + 7] = (byte) (255.0 * Math.random());
    }

    public final long readUnsignedInt(byte[] array, int offset) {
        int b0 = array[offset];
        int b1 = array[offset + 1];
        int b2 = array[offset + 2];
        int b3 = array[offset + 3];

        // Java bytes are signed, so 0xF0 reads as -16; masking to 0x70 and adding 0x80 restores
        // 240, the same as b & 0xFF.
        if ((b0 & 0x80) == 0x80) {
            b0 = (b0 & 0x7F) + 0x80;
        }
        if ((b1 & 0x80) == 0x80) {
            b1 = (b1 & 0x7F) + 0x80;
        }
        if ((b2 & 0x80) == 0x80) {
            b2 = (b2 & 0x7F) + 0x80;
        }
        if ((b3 & 0x80) == 0x80) {
            b3 = (b3 & 0x7F) + 0x80;
        }
        // Shifting as long keeps a top byte of 0x80 or more from turning the result negative.
        return ((long) b0 << 24) + ((long) b1 << 16) + ((long) b2 << 8) + (long) b3;
    }

    public final long readTimestamp(byte[] array, int offset) {
        long seconds = readUnsignedInt(array, offset);
        long fraction = readUnsignedInt(array, offset + 4);
        if (seconds == 0L && fraction == 0L) return 0;
        // Example: seconds 2208988801 and fraction 0x80000000 give 1 * 1000 + 500 = 1500 ms after
        // the Unix epoch.
        return ((seconds - 2208988800L) * 1000) + (fraction * 1000L / 0x100000000L);
    }

    public static void validateResponse(byte leap, byte mode, int stratum, long originate) throws NtpException {
        // Standard meanings: leap indicator 3 marks a server that is not synchronized, mode 4 is
        // server and 5 is broadcast, stratum 0 is unspecified, and strata above 15 are not valid.
        if (leap == 3) {
            throw new NtpException(StringDecoder.resolveString(new byte[]{}, 124));
        }
        if (!(mode == 4 || mode == 5)) {
            throw new NtpException(StringDecoder.resolveString(new byte[]{}, 33)+ mode);
        }
        if (stratum == 0 || stratum > 15) {
            throw new NtpException(StringDecoder.resolveString(new byte[]{}, 196)+ stratum);
        }
        // A zero timestamp, which readTimestamp gives for eight zero bytes, is rejected.
        if (originate == 0) {
            throw new NtpException(StringDecoder2.resolveString(new byte[]{}, 182));
        }
    }

    public boolean requestTime(String host, int timeoutMs) {
        InetAddress address;
        DatagramSocket socket = null;
        try {
            address = InetAddress.getByName(host);
            socket = new DatagramSocket();
            // The timeout bounds the blocking receive; when it expires the exception is caught
            // below and the method returns false.
            socket.setSoTimeout(timeoutMs);

            byte[] buffer = new byte[48];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, 123);

            // LI = 0, версия 3, режим 3 (клиент)
            buffer[0] = 27;
            // Wall-clock time is read only once; the receive time is derived from the monotonic
            // elapsedRealtime, so a clock change during the exchange does not skew the result.
            long timeSent = System.currentTimeMillis();
            long timeElapsedSent = SystemClock.elapsedRealtime();
            // The client transmit timestamp sits at offset 40; the server echoes it back as the
            // originate time at offset 24.
            writeTimestamp(buffer, 40, timeSent);

            socket.send(request);

            // The reply overwrites the request in the same buffer, so the fields below are read
            // from the server's packet.
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);

            long timeElapsedReceived = SystemClock.elapsedRealtime();
            long timeReceived = timeSent + (timeElapsedReceived - timeElapsedSent);

            // Первый байт: LI, версия и режим
            byte leap = (byte) ((buffer[0] >> 6) & 3);
            byte mode = (byte) (buffer[0] & 7);
            // Masking with 0xFF keeps strata of 128 or more from reading as negative.
            int stratum = buffer[1] & 0xFF;

            // Отсчет времени от клиента
            long originateTime = readTimestamp(buffer, 24);
            // Отсчет от запроса сервера
            long receiveTime = readTimestamp(buffer, 32);
            // Удаленное время сервера
            long transmitTime = readTimestamp(buffer, 40);

            validateResponse(leap, mode, stratum, transmitTime);

            // Example: sent at 1000, received at 1100, server receive 1040, server transmit 1050:
            // delay is 100 - 10 = 90, and with originate 1000 the offset is (40 + (-50)) / 2 = -5;
            // long division truncates toward zero.
            long roundTripTime = (timeReceived - timeSent) - (transmitTime - receiveTime);
            long clockOffset = ((receiveTime - originateTime) + (transmitTime - timeReceived)) / 2;

            LogUtils.debugAlt(AppForegroundMonitor.tag, StringDecoder.resolveString(new byte[]{}, 161) + address.toString() + StringDecoder2.resolveString(new byte[]{}, 163) + roundTripTime);
            LogUtils.debugAlt(AppForegroundMonitor.tag, StringDecoder2.resolveString(new byte[]{}, 209) + roundTripTime + StringDecoder2.resolveString(new byte[]{}, 89) + StringDecoder.resolveString(new byte[]{}, 51) + clockOffset + StringDecoder2.resolveString(new byte[]{}, 141));

            offset = clockOffset;
            // correctedTime estimates true time at reception; adding the elapsedRealtime passed
            // since elapsedRealtime was stored projects it forward without the wall clock.
            correctedTime = timeReceived + clockOffset;
            elapsedRealtime = timeElapsedReceived;
            delay = roundTripTime;

            return true;
        } catch (Exception e) {
            // Every failure ends here, including unknown host, timeout and NtpException from
            // validation; the stored fields stay as they were.
            LogUtils.debugAlt(AppForegroundMonitor.tag, StringDecoder.resolveString(new byte[]{}, 175) + host + StringDecoder.resolveString(new byte[]{}, 211) + e.getMessage());
            return false;
        } finally {
            // The socket is still null when name resolution failed before it was created.
            if (socket != null) {
                socket.close();
            }
        }
    }

    public boolean isHostReachable(String host) {
        try {
            // getByName throws rather than returning null, so any name that resolves gives true;
            // no packet is sent, and a literal IP address resolves without a lookup.
            InetAddress address = InetAddress.getByName(host);
            if (address != null) {
                return true;
            }
        } catch (UnknownHostException e) {
            return false;
        }
        return false;
    }

}
