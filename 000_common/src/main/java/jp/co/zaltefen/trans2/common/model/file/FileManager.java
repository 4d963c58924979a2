package jp.co.zaltefen.trans2.common.model.file;

/** SKELETON */
public interface FileManager {
}
