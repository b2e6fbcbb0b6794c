/*
 * Runs a JBox2D physics simulation for the child views of a ViewGroup, so that tagged views fall,
 * bounce and spin inside the container's bounds. Call setWorldSize first, then start. start lazily
 * builds the world with downward gravity and four static walls sized from width and height, and
 * creates a dynamic body for each child whose need tag is "need". Each body is stored on its view
 * under a tag. Each updateViews call steps the world once and copies body positions and angles
 * back to the views, so calling it repeatedly animates them. Sizes convert between pixels and
 * meters at 50 pixels per meter.
 */
package cool.dingstock.lib_base.view.jbox2d;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import cool.dingstock.lib_base.R;

import java.util.Random;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.collision.shapes.Shape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;

public class JBoxCollisionImpl {

    private ViewGroup container;

    private Random random = new Random();
    /**
     * Each step simulates a sixtieth of a second, however often updateViews is actually called.
     */
    private float timeStep = 1.0f / 60.0f;
    private int velocityIterations = 5;
    private int positionIterations = 20;
    /**
     * Scale for toMeters and toPixels: a view 100 px wide is 2 m wide in the world.
     */
    private int pixelsPerMeter = 50;
    private float friction = 0.6f;
    private float restitution = 0.8f;
    private float density = 0.6f;
    private int width;
    private int height;

    private World world;

    public JBoxCollisionImpl(ViewGroup viewGroup) {
        this.container = viewGroup;
        Resources resources = viewGroup.getContext().getResources();
        // friction is replaced by the display density, for example 3.0 on a 3x screen. This
        // overrides the 0.6 default for every fixture, walls included.
        friction = resources.getDisplayMetrics().density;
    }


    /**
     * Must be called before the first start, because the walls are built from these values only
     * once, when the world is created.
     */
    public void setWorldSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void start(boolean force) {
        ensureWorld();
        createPendingBodies(force);
    }

    private void ensureWorld() {
        if (this.world == null) {
            // Gravity of 10 along +y points down on screen, since view y grows downward.
            this.world = new World(new Vec2(0.0f, 10.0f));
            this.createFloorAndCeiling();
            this.createSideWalls();
        }
    }

    private void createPendingBodies(boolean updateWhenExist) {
        if (container == null)
            return;
        for (int i = 0, size = container.getChildCount(); i < size; i++) {
            View view = container.getChildAt(i);
            Object needTag = view.getTag(R.id.wd_view_body_need_tag);
            // A body is created only for tagged views that have none yet, unless force is true. In
            // that case the old body is destroyed and rebuilt from the view's current position and
            // size.
            if (needTag != null && "need".equalsIgnoreCase(needTag.toString()) && (!hasBody(view) || updateWhenExist)) {
                if (hasBody(view))
                    destroyBody((Body) view.getTag(R.id.wd_view_body_tag));
                createBody(view);
            }
        }
    }

    private void createBody(View view) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyType.DYNAMIC;
        // The body is placed at the view's center in meters; a 100x100 view at (200, 300) sits at
        // (5, 7). Width and height are halved with integer division.
        bodyDef.position.set(toMeters(view.getX() + view.getWidth() / 2), toMeters(view.getY() + view.getHeight() / 2));
        Boolean circle = (Boolean) view.getTag(R.id.wd_view_circle_tag);
        Boolean shoe = (Boolean) view.getTag(R.id.wd_view_shoe_tag);
        Shape shape;
        // A missing or false circle tag gives a box shape; the tag, if set, must hold a Boolean or
        // the cast throws.
        if ((circle == null || !circle)) {
            shape = createBoxShape(view);
        } else {
            shape = createCircleShape(view);
        }

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.friction = friction;
        fixtureDef.restitution = restitution;
        fixtureDef.density = density;

        Body body = this.world.createBody(bodyDef);
        body.createFixture(fixtureDef);
        view.setTag(R.id.wd_view_body_tag, body);
        // Each new body starts with a random velocity of 0 to 1 m/s on each axis.
        body.setLinearVelocity(
                new Vec2(
                        random.nextFloat(),
                        random.nextFloat()
                )
        );
    }

    private Shape createCircleShape(View view) {
        Shape shape = new CircleShape();
        // The radius comes from the width only, so a non-square view gets a circle of half its
        // width.
        shape.setRadius(toMeters(view.getWidth() / 2));
        return shape;
    }

    private Shape createBoxShape(View view) {
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(
                toMeters(view.getWidth() / 2),
                toMeters(view.getHeight() / 2)
        );
        return shape;
    }

    private boolean hasBody(View view) {
        return view.getTag(R.id.wd_view_body_tag) != null;
    }

    private float toPixels(float value) {
        return value * pixelsPerMeter;
    }

    private float toMeters(float value) {
        return value / pixelsPerMeter;
    }

    private void createFloorAndCeiling() {

        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyType.STATIC;
        PolygonShape floor = new PolygonShape();
        // The half-extent is the full width in meters, so the slab spans from -width to +width
        // around x = 0. Its half-thickness is one meter, or 50 px.
        float halfFloorSideLength = toMeters(width);
        float halfFloorWidthLength = toMeters(pixelsPerMeter);
        floor.setAsBox(
                halfFloorSideLength,
                halfFloorWidthLength
        );
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = floor;
        fixtureDef.friction = friction;
        fixtureDef.restitution = restitution;
        fixtureDef.density = density;

        // The first slab sits just above y = 0 as a ceiling and the second just below the height
        // as a floor. Each has its inner face on the container edge.
        bodyDef.position.set(0, -halfFloorWidthLength);
        this.world.createBody(bodyDef).createFixture(fixtureDef);

        bodyDef.position.set(0, toMeters(height) + halfFloorWidthLength);
        this.world.createBody(bodyDef).createFixture(fixtureDef);


    }

    private void createSideWalls() {

        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyType.STATIC;
        PolygonShape leftWall = new PolygonShape();
        float halfLeftWallSideLength = toMeters(height);
        float halfLeftWallWidthLength = toMeters(pixelsPerMeter);
        leftWall.setAsBox(
                halfLeftWallWidthLength,
                halfLeftWallSideLength
        );
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = leftWall;
        fixtureDef.friction = friction;
        fixtureDef.restitution = restitution;
        fixtureDef.density = density;
        // The left wall is centered at y = height and the right wall at y = 0. With a half-length
        // of the full height, each still covers 0 to height. Their inner faces lie on x = 0 and x
        // = width.
        bodyDef.position.set(-halfLeftWallWidthLength, halfLeftWallSideLength);
        this.world.createBody(bodyDef).createFixture(fixtureDef);

        bodyDef.position.set(toMeters(width) + halfLeftWallWidthLength, 0);
        this.world.createBody(bodyDef).createFixture(fixtureDef);
    }

    /**
     * The body must belong to this world. The view's body tag is left in place, and
     * createPendingBodies overwrites it when it rebuilds the body.
     */
    public void destroyBody(Body body) {
        this.world.destroyBody(body);
    }


    private float getBodyX(View view) {
        Body body = (Body) view.getTag(R.id.wd_view_body_tag);
        if (body != null) {
            // Converts the body center back to pixels and subtracts half the view width to get the
            // left edge for setX.
            return toPixels(body.getPosition().x) - view.getWidth() / 2;
        }
        return 0;
    }

    private float getBodyY(View view) {
        Body body = (Body) view.getTag(R.id.wd_view_body_tag);
        if (body != null) {
            return toPixels(body.getPosition().y) - view.getHeight() / 2;
        }
        return 0;
    }

    public float getBodyRotation(View view) {
        Body body = (Body) view.getTag(R.id.wd_view_body_tag);
        if (body != null) {
            // Converts radians to degrees using 3.14 for pi. The remainder keeps the sign, so the
            // result lies between -360 and 360.
            return (body.getAngle() / 3.14f * 180) % 360;
        }
        return 0;
    }


    public void updateViews() {
        if (world != null) {
            // Advances the simulation one fixed step before the views are repositioned.
            world.step(timeStep, velocityIterations, positionIterations);
        }
        // container must be non-null here. Only views that have a body and carry the need tag are
        // moved.
        for (int i = 0, size = container.getChildCount(); i < size; i++) {
            View view = container.getChildAt(i);
            Object isJbox2d = view.getTag(R.id.wd_view_body_need_tag);
            if (hasBody(view) && "need".equalsIgnoreCase(String.valueOf(isJbox2d))) {
                view.setX(getBodyX(view));
                view.setY(getBodyY(view));
                view.setRotation(getBodyRotation(view));
            }
        }
        container.invalidate();
    }

    /**
     * 打散全部body小球
     */
    public void scatterBodies() {
        int length = container.getChildCount();
        // One random impulse, with each component from -800 to -1, is shared by all bodies and
        // pushes them up and to the left.
        float x = random.nextInt(800) - 800;
        float y = random.nextInt(800) - 800;
        for (int i = 0; i < length; i++) {
            View view = container.getChildAt(i);
            if (hasBody(view)) {
                moveBody(x, y, view);
            }
        }
    }

    /**
     * 修改重力方向
     */
    public void setGravity(float x, float y) {
        if (world != null) {
            world.setGravity(new Vec2(x, y));
        }
        int length = container.getChildCount();
        for (int i = 0; i < length; i++) {
            View view = container.getChildAt(i);
            if (hasBody(view)) {
                // A zero impulse changes no velocity. JBox2D's applyLinearImpulse wakes a sleeping
                // body, so bodies at rest respond to the new gravity.
                moveBody(0, 0, view);
            }
        }
    }

    /**
     * 给 view 对应的 body 施加一个冲量
     *
     * @param x x方向，负数表示向左
     * @param y y方向，负数表示向上
     * @param v View
     */
    private void moveBody(float x, float y, View v) {
        Body body = (Body) v.getTag(R.id.wd_view_body_tag);
        // The impulse is applied at the body's position, so it changes linear velocity without
        // adding spin.
        body.applyLinearImpulse(
                new Vec2(x, y),
                body.getPosition());
    }

}
