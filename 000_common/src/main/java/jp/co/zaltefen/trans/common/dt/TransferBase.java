package jp.co.zaltefen.trans.common.dt;

/** TransferBase. */
public class TransferBase implements java.io.Serializable {
}
