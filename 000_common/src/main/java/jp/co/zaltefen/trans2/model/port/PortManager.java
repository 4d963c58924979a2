package jp.co.zaltefen.trans2.model.port;

/** PortManager */
public interface PortManager {
}
