package obsaro.ETSlideUnlock;

public final class R {
}
