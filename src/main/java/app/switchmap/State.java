/*
 * States of a load-more footer: finished, loading, failed, no more.
 */
package app.switchmap;

/**
 * 加载更多的状态
 */
public enum State {
    Complete, Loading, Fail, End
}
