// Stand-in for the DanmakuFlameMaster danmaku renderer, under the shrunk member names its callers use: it keeps the objects and draws nothing.
package master.flame.danmaku.controller;

/** The task that draws the danmakus of a view. */
public interface IDrawTask {
}
