// Stand-in for Minecraft's net.minecraft.world.phys.Vec3: only the members goofbergmod calls, done plainly.
package net.minecraft.world.phys;

import net.minecraft.core.Vec3i;

public class Vec3 {
    public static final Vec3 f_82478_ = new Vec3(0, 0, 0);
    public final double f_82479_, f_82480_, f_82481_;

    public Vec3(double x, double y, double z) { f_82479_ = x; f_82480_ = y; f_82481_ = z; }

    public static Vec3 m_82512_(Vec3i p) { return new Vec3(p.m_123341_() + 0.5, p.m_123342_() + 0.5, p.m_123343_() + 0.5); }
    public static Vec3 m_82539_(Vec3i p) { return new Vec3(p.m_123341_() + 0.5, p.m_123342_(), p.m_123343_() + 0.5); }
    public Vec3 m_82546_(Vec3 o) { return new Vec3(f_82479_ - o.f_82479_, f_82480_ - o.f_82480_, f_82481_ - o.f_82481_); }
    public Vec3 m_82490_(double s) { return new Vec3(f_82479_ * s, f_82480_ * s, f_82481_ * s); }
    public double m_82526_(Vec3 o) { return f_82479_ * o.f_82479_ + f_82480_ * o.f_82480_ + f_82481_ * o.f_82481_; }
    public double m_82556_() { return m_82526_(this); }
    /**
     * Multiplies by 1/l where Minecraft divides by l, so the last bit can differ.
     */
    public Vec3 m_82541_() { double l = Math.sqrt(m_82556_()); return l < 1.0E-4 ? f_82478_ : m_82490_(1 / l); }
    public double m_82554_(Vec3 o) { return Math.sqrt(m_82546_(o).m_82556_()); }
    public boolean m_82509_(Vec3 o, double d) { return m_82546_(o).m_82556_() < d * d; }
    /**
     * Uses ==, unlike Minecraft's Double.compare, so 0.0 equals -0.0 and NaN never matches.
     */
    @Override public boolean equals(Object o) { return o instanceof Vec3 v && v.f_82479_ == f_82479_ && v.f_82480_ == f_82480_ && v.f_82481_ == f_82481_; }
    @Override public int hashCode() { return Double.hashCode(f_82479_) * 961 + Double.hashCode(f_82480_) * 31 + Double.hashCode(f_82481_); }
}
